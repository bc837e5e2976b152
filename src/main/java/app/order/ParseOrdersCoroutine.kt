/*
 * Builds a suspend block that turns spreadsheet rows into planned orders plus a list of rejected
 * rows, then publishes the outcome. Each non-empty row passes checks in a fixed order: a customer
 * or company is present, the order number is not taken, the date and priority parse, and the order
 * does not repeat an earlier row; the first failing check records an issue and drops the row.
 * Database order numbers and accepted numbers share one lowercase set, so each number is accepted
 * at most once. The plan is stored in service.lastResult before its summary and issues are
 * published through the import flow.
 */
package app.order

import app.channel.cellValue
import app.database.dao.OrderDao
import app.importer.ColumnMapping
import app.importer.FieldValueParser
import app.importer.ImportIssue
import app.importer.IssueKind
import app.importer.OrderImportPlan
import app.importer.OrderImportResult
import app.importer.PlannedOrder
import app.spreadsheet.ImportFieldList
import de.norvoto.pro.core.database.model.OrderPriority
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the work as a lambda without running it, so the caller picks when and in which coroutine
 * scope it runs.
 */
internal fun parseOrdersCoroutine(
    service: OrderImportService,
    sheet: ImportFieldList,
): suspend CoroutineScope.() -> Unit = {
    val orders: OrderDao = service.orderDao
    val existingNumbers: MutableSet<String> =
        orders.listOrderNumbers().mapTo(mutableSetOf()) { it.trim().lowercase(Locale.ROOT) }
    val mapping: ColumnMapping = service.importFlow.state.value.mapping
    val seen: LinkedHashSet<String> = LinkedHashSet()
    val planned: MutableList<PlannedOrder> = mutableListOf()
    val ignored: ArrayList<ImportIssue> = arrayListOf()
    var skippedEmptyRows: Int = 0
    sheet.rows.forEachIndexed { rowIndex, row ->
        // row number as shown in the spreadsheet (header row plus 1-based counting)
        val originRow: Int = rowIndex + 2
        // A row is empty when every cell within the header's column count is missing or blank;
        // cells beyond the header width are not looked at.
        if (sheet.columnNames.indices.none { !row.getOrNull(it)?.trim().isNullOrEmpty() }) {
            // Empty rows are only counted, never reported as issues.
            ++skippedEmptyRows
        } else {
            val customerName: String = cellValue(mapping, row, "customerName")
            val companyName: String = cellValue(mapping, row, "companyName")
            // This check runs first, so a row without customer and company is reported as an error
            // even if its order number is also taken.
            if (customerName.isBlank() && companyName.isBlank()) {
                ignored.add(
                    ImportIssue(
                        originRow,
                        IssueKind.ERROR,
                        cellValue(mapping, row, "orderNumber"),
                        "Es fehlt der Kunde. Bitte die Spalte \"Kunde\" oder \"Firma\" f\u00fcllen.",
                    )
                )
            } else {
                val orderNr: String = cellValue(mapping, row, "orderNumber")
                // Matching is case-insensitive through Locale.ROOT lowercasing; a blank order
                // number skips this check entirely.
                if (orderNr.isNotBlank() && orderNr.lowercase(Locale.ROOT) in existingNumbers) {
                    ignored.add(
                        ImportIssue(
                            originRow,
                            IssueKind.DUPLICATE,
                            orderNr,
                            "Die Auftragsnummer \"$orderNr\" ist auf diesem Ger\u00e4t schon vergeben.",
                        )
                    )
                } else {
                    val rawDate: String = cellValue(mapping, row, "scheduledAt")
                    val scheduledAt: LocalDateTime? =
                        if (rawDate.isBlank()) {
                            null
                        } else run {
                            val text = rawDate.trim()
                            if (text.isEmpty()) return@run null
                            for (formatter in FieldValueParser.dates) {
                                try {
                                    return@run LocalDateTime.parse(text, formatter)
                                } catch (e: DateTimeParseException) {
                                    try {
                                        return@run LocalDate.parse(text, formatter).atStartOfDay()
                                    } catch (e: DateTimeParseException) {
                                    }
                                }
                            }
                            // fall back to an ISO date at the start of the value
                            val date: LocalDate? =
                                try {
                                    // Last resort reads only the first ten characters as an ISO
                                    // date, so a value in yyyy-MM-dd form followed by any unparsed
                                    // time part still yields that day at midnight and the time is
                                    // dropped.
                                    LocalDate.parse(text.take(10))
                                } catch (e: DateTimeParseException) {
                                    null
                                }
                            date?.atStartOfDay()
                        }
                    // Only a filled date cell that failed every pattern is an error; an empty cell
                    // just means no schedule.
                    if (rawDate.isNotBlank() && scheduledAt == null) {
                        // The issue label falls back from order number to customer name to company
                        // name so the row stays identifiable.
                        ignored.add(
                            ImportIssue(
                                originRow,
                                IssueKind.ERROR,
                                orderNr.ifBlank { customerName.ifBlank { companyName } },
                                "Der Termin \"$rawDate\" ist kein g\u00fcltiges Datum. Erwartet wird zum Beispiel 30.11.2026 oder 30.11.2026 08:00.",
                            )
                        )
                    } else {
                        val rawPriority: String = cellValue(mapping, row, "priority")
                        val priority: OrderPriority? =
                            if (rawPriority.isBlank()) {
                                // A blank priority cell defaults to NORMAL and raises no issue.
                                OrderPriority.NORMAL
                            } else {
                                // Values are lowercased with German rules and matched by prefix,
                                // so text such as "Hoch!" or "Sofort erledigen" is accepted; the
                                // first matching branch in this order wins.
                                val normalized = rawPriority.trim().lowercase(Locale.GERMANY)
                                when {
                                    normalized.isEmpty() -> null
                                    normalized.startsWith("notfall") || normalized.startsWith("emergency") ||
                                        normalized.startsWith("sofort") -> OrderPriority.EMERGENCY
                                    normalized.startsWith("hoch") || normalized.startsWith("high") ||
                                        normalized.startsWith("dringend") || normalized.startsWith("eilig") ||
                                        normalized.startsWith("wichtig") -> OrderPriority.HIGH
                                    normalized.startsWith("niedrig") || normalized.startsWith("low") ||
                                        normalized.startsWith("gering") -> OrderPriority.LOW
                                    normalized.startsWith("normal") || normalized.startsWith("standard") ||
                                        normalized.startsWith("mittel") -> OrderPriority.NORMAL
                                    else -> null
                                }
                            }
                        // A filled priority cell that matched no prefix group rejects the whole
                        // row rather than falling back to NORMAL.
                        if (rawPriority.isNotBlank() && priority == null) {
                            ignored.add(
                                ImportIssue(
                                    originRow,
                                    IssueKind.ERROR,
                                    orderNr.ifBlank { customerName.ifBlank { companyName } },
                                    "Die Priorit\u00e4t \"$rawPriority\" ist unbekannt. Erlaubt sind Niedrig, Normal, Hoch und Notfall (auch \"Dringend\", \"Wichtig\" und \"Eilig\").",
                                )
                            )
                        } else {
                            val faultDescription: String = cellValue(
                                mapping,
                                row,
                                "faultDescription"
                            )
                            var title: String = cellValue(mapping, row, "title")
                            // Without a title, the first 60 characters of the fault description
                            // are used, and a fixed default when that is blank too.
                            if (title.isBlank()) title =
                                faultDescription.take(60).ifBlank { "Serviceauftrag" }
                            val candidate = PlannedOrder(
                                rowNumber = originRow,
                                orderNumber = orderNr,
                                customerName = customerName,
                                companyName = companyName,
                                street = cellValue(mapping, row, "street"),
                                postalCode = cellValue(mapping, row, "postalCode"),
                                city = cellValue(mapping, row, "city"),
                                phone = cellValue(mapping, row, "phone"),
                                email = cellValue(mapping, row, "email"),
                                title = title,
                                faultDescription = faultDescription,
                                scheduledAt = scheduledAt,
                                priority = priority ?: OrderPriority.NORMAL,
                                employeeName = cellValue(
                                    mapping,
                                    row,
                                    "employeeName"
                                ),
                            )
                            // seen holds only the keys of accepted rows, so the first occurrence
                            // is kept and every later row with the same searchKey is reported as a
                            // duplicate.
                            if (!seen.add(candidate.searchKey())) {
                                ignored.add(
                                    ImportIssue(
                                        originRow,
                                        IssueKind.DUPLICATE,
                                        orderNr.ifBlank { customerName.ifBlank { companyName } },
                                        "Dieser Auftrag steht in derselben Datei weiter oben schon (gleicher Kunde, gleiche Adresse, gleicher Tag).",
                                    )
                                )
                            } else {
                                // Adding the number here makes a later row of the same file with
                                // that number fail the order number check.
                                if (orderNr.isNotBlank()) existingNumbers.add(orderNr.lowercase(Locale.ROOT))
                                planned.add(candidate)
                            }
                        }
                    }
                }
            }
        }
    }
    val result =
        OrderImportPlan(ArrayList(planned), ignored, skippedEmptyRows, sheet.rows.size)
    service.lastResult.value = result
    val summary: OrderImportResult = result.toSummary()
    service.importFlow.publish(ignored, summary)
}
