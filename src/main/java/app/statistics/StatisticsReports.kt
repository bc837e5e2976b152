/*
 * Turns aggregated statistics into display data: a list of label and value answers for the
 * summary, and titled PdfSection tables with headers, right-aligned column indexes and column
 * weights for each report. Most builders only read a precomputed StatisticsResult, so totals,
 * shares and rankings must already be filled in by the caller. orderReport works differently: it
 * takes raw order, position, article and time-entry lists, indexes them by order and article id,
 * and derives per-order material, service and time figures itself. Currency, duration, quantity
 * and percent text all comes from Formats.
 */
package app.statistics

import app.coroutines.intrinsics.FormAnswer
import app.format.Formats
import app.range.ValueRange
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import de.norvoto.pro.core.database.model.ArticleCategory
import de.norvoto.pro.core.database.model.PositionType
import de.norvoto.pro.core.database.model.TimeCategory
import pdf.document.PdfSection
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

object StatisticsReports {
    /**
     * Has twelve entries, one for each cell that orderReport builds per row, in the same order, so
     * adding or moving a column means changing both places.
     */
    internal val orderHeaders = listOf("Auftragsnummer", "Datum", "Mitarbeiter", "Status", "Netto", "USt", "Brutto", "Material netto", "Dienstleistung netto", "Arbeitszeit min", "Fahrzeit min", "Unterschrieben am")
    private val revenueHeaders = listOf("Zeitraum", "Netto", "Brutto", "Material netto", "Dienstleistung netto")
    private val employeeHeaders = listOf("Mitarbeiter", "Abgeschlossen", "Offen", "Arbeitszeit", "Fahrzeit", "Produktivität", "Bruttoumsatz")
    private val topArticleHeaders = listOf("Artikel", "Menge", "Einheit", "Nettoumsatz")
    private val keyFigureHeaders = listOf("Kennzahl", "Anzahl")
    private val statusHeaders = listOf("Status", "Anzahl", "Anteil")
    /**
     * German dates are used for row cells, ISO dates for the generated titles in statisticsTitle.
     */
    private val germanDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMANY)
    private val isoDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.GERMANY)

    /**
     * The entries keep this fixed order. The average handling time is cut to whole seconds by
     * toLong, so 90.9 becomes 90.
     */
    fun summaryEntries(value: StatisticsResult): List<FormAnswer> = buildList {
        add(FormAnswer("Aufträge", value.orderCount.toString()))
        add(FormAnswer("Abgeschlossen", value.completedCount.toString()))
        add(FormAnswer("Nettoumsatz", Formats.formatCurrencySummary(value.netRevenue)))
        add(FormAnswer("Bruttoumsatz", Formats.formatCurrencySummary(value.grossRevenue)))
        add(FormAnswer("Materialumsatz", Formats.formatCurrencySummary(value.materialRevenue)))
        add(FormAnswer("Dienstleistungsumsatz", Formats.formatCurrencySummary(value.serviceRevenue)))
        add(FormAnswer("Ø Bearbeitungszeit", Formats.formatDuration(value.averageHandlingSeconds.toLong())))
        add(FormAnswer("Mitarbeiter", value.employees.size.toString()))
        add(FormAnswer("Dokumente unterschrieben", value.documentStatus.signedDocuments.toString()))
        add(FormAnswer("Dokumente ausstehend", value.documentStatus.pendingDocuments.toString()))
        add(FormAnswer("Mails in der Warteschlange", value.documentStatus.queuedMails.toString()))
        add(FormAnswer("Mails mit Fehler", value.documentStatus.failedMails.toString()))
    }

    /**
     * Categories with zero seconds are dropped, so the table has no rows when no time was
     * recorded.
     */
    fun timeDistributionReport(value: StatisticsResult): PdfSection = PdfSection(
        title = "Zeitverteilung",
        headers = listOf("Kategorie", "Erfasste Zeit"),
        rows = value.timeCategories.filter { it.seconds > 0L }.map { listOf(it.category.label, Formats.formatDuration(it.seconds)) },
        rightAlignedColumns = setOf(1),
        columnWeights = listOf(50, 50)
    )

    fun orderReport(
        orders: List<OrderEntity>,
        positions: List<OrderPositionEntity>,
        articles: List<ArticleEntity>,
        timeEntries: List<TimeEntryEntity>,
    ): List<List<String>> {
        // The lookup maps are built once, so each order reads only its own positions and time
        // entries instead of scanning the full lists.
        val positionsByOrder = positions.groupBy { entry -> entry.orderId }
        // If two articles share a uuid, associateBy keeps the last one.
        val articlesById = articles.associateBy { entry -> entry.uuid }
        val timeEntriesByOrder = timeEntries.groupBy { entry -> entry.orderId }
        // Rows are sorted by the resolved scheduled time, and that same value fills the date
        // column.
        return orders.sortedBy { OrderPeriods.resolveScheduledAt(it) }.map { order ->
            val orderPositions = positionsByOrder[order.uuid].orEmpty().filter { it.orderId == order.uuid }
            // A position counts as material only when it is not a TIME position and its article is
            // found and is in the MATERIAL category.
            val materialNet = orderPositions.sumOf { position ->
                if (position.positionType != PositionType.TIME && articlesById[position.articleId]?.category == ArticleCategory.MATERIAL) position.netTotal else 0.0
            }
            // This is the exact complement of the material rule. It includes TIME positions and
            // positions whose article id is not in the list, so material plus service equals the
            // sum of netTotal for the order.
            val serviceNet = orderPositions.sumOf { position ->
                if (position.positionType != PositionType.TIME && articlesById[position.articleId]?.category == ArticleCategory.MATERIAL) 0.0 else position.netTotal
            }
            val entries = timeEntriesByOrder[order.uuid].orEmpty()
            // Integer division truncates minutes, so 5430 seconds show as 90.
            val workSeconds = entries.filter { it.category == TimeCategory.ARBEITSZEIT }.sumOf { it.durationSeconds }
            // Travel combines the ANFAHRT and ABFAHRT entries.
            val travelSeconds = entries.filter { it.category == TimeCategory.ANFAHRT || it.category == TimeCategory.ABFAHRT }.sumOf { it.durationSeconds }
            // A blank or missing employee name shows "Nicht zugewiesen", and an unsigned order
            // shows "-" in the last column.
            listOf(
                order.orderNumber,
                OrderPeriods.resolveScheduledAt(order).toLocalDate().format(germanDateFormatter),
                order.assignedEmployeeName?.takeIf { it.isNotBlank() } ?: "Nicht zugewiesen",
                order.status.label,
                Formats.formatCurrency(order.totalNet),
                Formats.formatCurrency(order.totalVat),
                Formats.formatCurrency(order.totalGross),
                Formats.formatCurrency(materialNet),
                Formats.formatCurrency(serviceNet),
                (workSeconds / 60).toString(),
                (travelSeconds / 60).toString(),
                order.signedAt?.let { Formats.formatTimestamp(it) } ?: "-",
            )
        }
    }

    /**
     * Writes one row per bucket in the order the buckets are given. The column weights add up to
     * 100.
     */
    fun revenueReport(value: StatisticsResult): PdfSection = PdfSection(
        title = "Umsatzentwicklung",
        headers = revenueHeaders,
        rows = value.revenueBuckets.map { bucket ->
            listOf(bucket.label, Formats.formatCurrency(bucket.net), Formats.formatCurrency(bucket.gross), Formats.formatCurrency(bucket.materialNet), Formats.formatCurrency(bucket.serviceNet))
        },
        rightAlignedColumns = setOf(1, 2, 3, 4),
        columnWeights = listOf(24, 19, 19, 19, 19),
    )

    /**
     * Productivity is worked time divided by worked plus travel time. For example, 3600 s worked
     * and 1200 s travel give 3600 / 4800 = 0.75, and a zero total gives 0.
     */
    fun employeeComparisonReport(value: StatisticsResult): PdfSection = PdfSection(
        title = "Mitarbeitervergleich",
        headers = employeeHeaders,
        rows = value.employees.map { employee ->
            val totalSeconds = employee.workedSeconds + employee.travelSeconds
            listOf(
                employee.employeeName,
                employee.completedOrders.toString(),
                employee.openOrders.toString(),
                Formats.formatDuration(employee.workedSeconds),
                Formats.formatDuration(employee.travelSeconds),
                Formats.percentFormat.format(if (totalSeconds <= 0L) 0.0 else employee.workedSeconds.toDouble() / totalSeconds.toDouble()),
                Formats.formatCurrency(employee.revenueGross),
            )
        },
        rightAlignedColumns = setOf(1, 2, 3, 4, 5, 6),
        columnWeights = listOf(24, 12, 10, 15, 13, 13, 13),
    )

    /**
     * Rows follow the list order as given, because the ranking is not sorted again here.
     */
    fun topArticlesReport(value: StatisticsResult): PdfSection = PdfSection(
        title = "Meistverwendete Artikel",
        headers = topArticleHeaders,
        rows = value.topArticles.map { article ->
            listOf(
                article.name,
                Formats.formatQuantity(article.quantity),
                article.unit,
                Formats.formatCurrency(article.netRevenue),
            )
        },
        rightAlignedColumns = setOf(1, 3),
        columnWeights = listOf(46, 16, 14, 24),
    )

    /**
     * Always six fixed rows, taken from documentStatus.
     */
    fun documentReport(value: StatisticsResult): PdfSection = PdfSection(
        title = "Dokumente und Versand",
        headers = keyFigureHeaders,
        rows = listOf(
            listOf("Dokumente gesamt", value.documentStatus.totalDocuments.toString()),
            listOf("Dokumente unterschrieben", value.documentStatus.signedDocuments.toString()),
            listOf("Dokumente ausstehend", value.documentStatus.pendingDocuments.toString()),
            listOf("Mails versendet", value.documentStatus.sentMails.toString()),
            listOf("Mails in der Warteschlange", value.documentStatus.queuedMails.toString()),
            listOf("Mails mit Fehler", value.documentStatus.failedMails.toString()),
        ),
        rightAlignedColumns = setOf(1),
        columnWeights = listOf(70, 30),
    )

    fun statusReport(value: StatisticsResult): PdfSection {
        // Statuses with no orders get no row, while the total still counts every entry.
        val shares = value.statusBreakdown.filter { it.count > 0 }
        // At least 1 so the share division never divides by zero
        val total = value.statusBreakdown.sumOf { it.count }.coerceAtLeast(1)
        // With counts 3 and 1, the total is 4 and the shares are 0.75 and 0.25.
        return PdfSection(
            title = "Aufträge nach Status",
            headers = statusHeaders,
            rows = shares.map { share ->
                listOf(
                    share.status.label,
                    share.count.toString(),
                    Formats.percentFormat.format(share.count.toDouble() / total.toDouble()),
                )
            },
            rightAlignedColumns = setOf(1, 2),
            columnWeights = listOf(50, 25, 25),
        )
    }

    /**
     * Builds "Statistik-<start>-bis-<end>-<suffix>" with both dates in yyyy-MM-dd form. The end
     * date is the inclusive last day of the range.
     */
    fun statisticsTitle(range: ValueRange<LocalDate>, suffix: String) = "Statistik-${range.start.format(isoDateFormatter)}-bis-${range.endInclusive.format(isoDateFormatter)}-$suffix"
}
