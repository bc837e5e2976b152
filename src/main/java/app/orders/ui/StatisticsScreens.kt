/*
 * Renders the statistics screen and its building blocks with Jetpack Compose: a date range picker,
 * document and mail counters, and canvas-drawn charts for orders per status, revenue per period,
 * the material/service split and working time per category. StatisticsScreen collects the
 * ReportViewModel UI state and passes it to StatisticsContent inside ScreenContent, together with
 * an export launcher and a shared orientation state. Each chart takes plain lists or amounts and
 * scales its bars to the largest value in its input. When there is nothing to show, a chart shows
 * a hint text or an empty ring instead. DateRangeSelector and DatePickerField hold dates as
 * LocalDate and convert them through UTC epoch milliseconds for the Material3 picker.
 */
package app.orders.ui

import app.statistics.*
import app.statistics.OrderPeriods
import app.statistics.OrderStatusShare
import app.statistics.RevenueBucket
import app.statistics.StatisticsResult
import app.statistics.TimeCategoryShare
import app.format.Formats
import app.report.ReportViewModel
import app.ui.screens.ScreenContent
import app.auth.AreaType
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.PendingActions
import androidx.compose.material.icons.outlined.TaskAlt
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import app.collections.FileShare
import app.report.ExportFile
import app.report.ExportState
import app.report.ReportUiState
import app.statistics.DateRangePreset
import app.statistics.ReportGranularity
import app.ui.components.SectionCard
import app.ui.components.StatCard
import java.io.File

/**
 * These are fixed canvas heights for the charts. DonutSize is defined as OrderChartHeight, so
 * changing the order chart height also resizes the ring in RevenueSplit.
 */
val RevenueChartHeight = 180.dp
val OrderChartHeight = 140.dp
val TimeBarHeight = 10.dp
val DonutSize = OrderChartHeight

/**
 * Zwei Schaltflächen für Start- und Enddatum, jeweils mit eigenem Datumsdialog.
 */
@Composable
fun DateRangeSelector(range: Pair<LocalDate, LocalDate>?, onRangeChange: (LocalDate, LocalDate) -> Unit) {
    // Each flag opens its own dialog. They are remembered per composition, so both reset to closed
    // when the selector leaves the composition.
    var showStartPicker by remember { mutableStateOf(false) }
    var showEndPicker by remember { mutableStateOf(false) }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = { showStartPicker = true }, modifier = Modifier.weight(1f)) {
            Text(range?.first?.toString() ?: "Startdatum")
        }
        OutlinedButton(onClick = { showEndPicker = true }, modifier = Modifier.weight(1f)) {
            Text(range?.second?.toString() ?: "Enddatum")
        }
    }
    // The hint shows only while no range exists. Picking either date produces a full range, so
    // after the first pick it disappears.
    if (range == null) {
        Text(
            "Wähle ein Start- und ein Enddatum. Das Enddatum darf nicht vor dem Startdatum liegen.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    if (showStartPicker) {
        // When no range exists yet, the picked start day also becomes the end day, so picking day
        // X gives X to X. With an existing range, only the start is replaced and the current end
        // is kept.
        DatePickerField(
            date = range?.first,
            onDismiss = { showStartPicker = false },
            onDateSelected = { picked ->
                showStartPicker = false
                if (picked != null) onRangeChange(picked, range?.second ?: picked)
            },
        )
    }
    if (showEndPicker) {
        // This mirrors the start picker: with no range the picked end day also becomes the start,
        // otherwise only the end is replaced.
        DatePickerField(
            date = range?.second,
            onDismiss = { showEndPicker = false },
            onDateSelected = { picked ->
                showEndPicker = false
                if (picked != null) onRangeChange(range?.first ?: picked, picked)
            },
        )
    }
}

@Composable
fun OverviewStatistics(stats: StatisticsResult) {
    // The six cards and the warning below all read from this one documentStatus object.
    val ds = stats.documentStatus
    // Cards sit in rows of two, each with weight 1 so the pair shares the width equally. Only the
    // first three cards carry an icon.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        StatisticsCard(
            "Dokumente gesamt",
            Formats.number(ds.count),
            modifier = Modifier.weight(1f),
            icon = Icons.Outlined.Description,
        )
        StatisticsCard(
            "Unterschrieben",
            Formats.number(ds.signed),
            modifier = Modifier.weight(1f),
            icon = Icons.Outlined.TaskAlt,
        )
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        StatisticsCard(
            "Ausstehende Unterschrift",
            Formats.number(ds.pending),
            modifier = Modifier.weight(1f),
            icon = Icons.Outlined.PendingActions,
        )
        StatisticsCard(
            "Mails in der Warteschlange",
            Formats.number(ds.queued),
            modifier = Modifier.weight(1f),
        )
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        StatisticsCard(
            "Mails versendet",
            Formats.number(ds.sent),
            modifier = Modifier.weight(1f),
        )
        StatisticsCard(
            "Mails mit Fehler",
            Formats.number(ds.failed),
            modifier = Modifier.weight(1f),
        )
    }
    // The warning depends only on the three backlog counters, not on sent or signed. The counts
    // are appended raw, not through Formats.number. For example, pending 3, queued 0 and failed 1
    // reads "…3 Dokumente ohne Unterschrift, 0 Mails in der Warteschlange und 1 Mails mit Fehler."
    if (ds.pending > 0 || ds.queued > 0 || ds.failed > 0) {
        Text(
            StringBuilder().apply {
                append("Es wartet noch etwas: ")
                append(ds.pending)
                append(" Dokumente ohne Unterschrift, ")
                append(ds.queued)
                append(" Mails in der Warteschlange und ")
                append(ds.failed)
                append(" Mails mit Fehler.")
            }.toString(),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.error,
        )
    }
}

/**
 * Legendenzeile: Farbpunkt, Bezeichnung mit Anteil und Betrag.
 */
@Composable
fun CategoryShareRow(color: Color, label: String, value: String, share: Double) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot canvas gets weight 0.12 next to the label column's weight 1. drawCircle without
        // a radius uses half the canvas's smaller side and centres the circle.
        Canvas(Modifier.height(12.dp).weight(0.12f)) {
            drawCircle(color)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(label, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            // share is a fraction of the total as computed by RevenueSplit, for example 0.25 for a
            // quarter, and Formats.percent renders it.
            Text(
                Formats.percent.format(share) + " Anteil",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Text(value, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Aufträge je Status als Balkendiagramm, skaliert auf den größten Wert.
 */
@Composable
fun MaterialList(list: List<OrderStatusShare>, modifier: Modifier = Modifier) {
    // Theme colours and the text measurer are read here because the Canvas draw lambda is not a
    // composable context and cannot read MaterialTheme.
    val textMeasurer = rememberTextMeasurer()
    val barColor = MaterialTheme.colorScheme.secondary
    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)
    val labelStyle = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onSurface)
    // An empty list shows the hint and returns early. This also keeps maxOf below from throwing
    // NoSuchElementException.
    if (list.isEmpty()) {
        Text(
            "In diesem Zeitraum wurden keine Aufträge erfasst.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        return
    }
    // Coercing to 1 keeps the divisor non-zero when every count is zero; all bars then have zero
    // height.
    val maximum = list.maxOf { it.count }.coerceAtLeast(1)
    Column(modifier = modifier.fillMaxWidth()) {
        Canvas(Modifier.fillMaxWidth().height(OrderChartHeight)) {
            drawLine(gridColor, Offset(0f, size.height), Offset(size.width, size.height))
            // Every entry gets an equal slot, and its bar fills the middle 60% with a 20% margin
            // on each side. Example: width 300 with 3 entries gives slot 100, so the second bar
            // spans x 120 to 180.
            val slot = size.width / list.size
            list.forEachIndexed { index, entry ->
                val barHeight = size.height * entry.count / maximum
                val left = slot * index + slot * 0.2f
                drawRect(barColor, Offset(left, size.height - barHeight), Size(slot * 0.6f, barHeight))
                // The count label sits just above the bar top. For the tallest bar that position
                // would be negative: height 140, bar 140 and label height 12 give -12, clamped to
                // 0, so the label overlaps the bar.
                val layout = textMeasurer.measure(entry.count.toString(), labelStyle)
                drawText(
                    layout,
                    topLeft = Offset(left, (size.height - barHeight - layout.size.height).coerceAtLeast(0f)),
                )
            }
        }
        // Each label has weight 1, which matches the equal canvas slots, so labels line up under
        // their bars. Labels are cut to 8 characters before any ellipsis applies.
        Row(modifier = Modifier.fillMaxWidth()) {
            for (item in list) {
                Text(
                    item.status.label.take(8),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Alles außerhalb der abgeschlossenen Status gilt als offen
        val running = list.filter { it.status !in OrderPeriods.completedStatuses }
        // This sums the counts of every status outside completedStatuses. For example, 4 orders in
        // one open status and 2 in another give 6.
        val openTotal = running.fold(0) { acc, r -> acc + r.count }
        if (openTotal > 0) {
            Text(
                "$openTotal Aufträge sind noch nicht abgeschlossen.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * Umsatz je Zeitabschnitt als Balkendiagramm.
 */
@Composable
fun RevenueBarChart(list: List<RevenueBucket>, modifier: Modifier = Modifier) {
    val textMeasurer = rememberTextMeasurer()
    val barColor = MaterialTheme.colorScheme.primary
    val gridColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.35f)
    val labelStyle = MaterialTheme.typography.labelSmall.copy(color = MaterialTheme.colorScheme.onSurface)
    Column(modifier = modifier.fillMaxWidth()) {
        Canvas(Modifier.fillMaxWidth().height(RevenueChartHeight)) {
            // The maximum is computed inside the draw lambda. An empty list or a non-positive
            // maximum falls back to 1.0, so the division below stays defined.
            val maxAmount = list.maxOfOrNull { it.gross }?.takeIf { it > 0.0 } ?: 1.0
            drawLine(gridColor, Offset(0f, size.height), Offset(size.width, size.height))
            // With an empty list this float division gives Infinity, but the loop runs zero times,
            // so only the baseline is drawn.
            val slot = size.width / list.size
            list.forEachIndexed { index, bucket ->
                val barHeight = (size.height * bucket.gross / maxAmount).toFloat()
                val left = slot * index + slot * 0.2f
                drawRect(barColor, Offset(left, size.height - barHeight), Size(slot * 0.6f, barHeight))
                // The label is the euro-formatted amount, placed and clamped to the top edge the
                // same way as in the order chart.
                val layout = textMeasurer.measure(Formats.euro(bucket.gross), labelStyle)
                drawText(
                    layout,
                    topLeft = Offset(left, (size.height - barHeight - layout.size.height).coerceAtLeast(0f)),
                )
            }
        }
        // The slot labels are cut to 5 characters and weighted equally to match the bar slots.
        Row(modifier = Modifier.fillMaxWidth()) {
            for (bucket in list) {
                Text(
                    bucket.label.take(5),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Verteilung Material / Dienstleistung als Ring mit Legende.
 */
@Composable
fun RevenueSplit(material: Double, service: Double, modifier: Modifier = Modifier) {
    val materialColor = MaterialTheme.colorScheme.primary
    val serviceColor = MaterialTheme.colorScheme.tertiary
    val trackColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.25f)
    // The same total drives both the arc angles and the legend shares, so the ring and the legend
    // always agree.
    val total = material + service
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Canvas(Modifier.height(DonutSize).weight(1f)) {
            // The ring thickness is 20% of the canvas's smaller side, so it scales with the
            // available space.
            val stroke = Stroke(width = size.minDimension * 0.2f)
            // The full grey track is drawn first, so a zero total still shows an empty ring.
            drawArc(trackColor, 0f, 360f, false, style = stroke)
            if (total > 0.0) {
                // Material starts at 12 o'clock (-90°) and runs clockwise, and service fills the
                // rest of the circle. Example: material 300 and service 100 give a 270° sweep, so
                // service starts at 180° and covers 90°.
                val sweep = (material / total * 360.0).toFloat()
                drawArc(materialColor, -90f, sweep, false, style = stroke)
                drawArc(serviceColor, -90f + sweep, 360f - sweep, false, style = stroke)
            }
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each share falls back to 0.0 when the total is zero, which avoids NaN from 0/0 in
            // the percent text.
            CategoryShareRow(
                materialColor,
                "Material",
                Formats.euro(material),
                if (total > 0.0) material / total else 0.0,
            )
            CategoryShareRow(
                serviceColor,
                "Dienstleistung",
                Formats.euro(service),
                if (total > 0.0) service / total else 0.0,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerField(
    date: LocalDate?,
    onDismiss: () -> Unit,
    onDateSelected: (LocalDate?) -> Unit,
) {
    // The Material3 DatePicker works in UTC-midnight milliseconds. Converting the LocalDate at UTC
    // start of day preselects the same calendar day. A null date leaves nothing preselected.
    val initialMillis = date
        ?.atStartOfDay(java.time.ZoneOffset.UTC)
        ?.toInstant()
        ?.toEpochMilli()
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialMillis,
    )
    // Confirm converts the selection back through UTC, giving null if nothing is selected, and
    // then also calls onDismiss, so callers receive both callbacks in that order. The dismiss
    // button and an outside tap call only onDismiss.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateSelected(
                    state.selectedDateMillis?.let { Instant.ofEpochMilli(it).atZone(java.time.ZoneOffset.UTC).toLocalDate() }
                )
                onDismiss()
            }) {
                Text("OK")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Abbrechen")
            }
        },
    ) {
        DatePicker(state = state)
    }
}

@Composable
fun StatisticsScreen(
    modifier: Modifier = Modifier,
    viewModel: ReportViewModel = hiltViewModel(),
) {
    // The screen recomposes whenever the view model's uiState emits.
    val ui by viewModel.uiState.collectAsState()
    val stats = ui.result
    // The orientation starts empty. The export callback writes into it, and StatisticsContent
    // receives this same MutableState, so it sees the written value on the next recomposition.
    val orientation = remember { mutableStateOf("") }
    val launcher = rememberStatisticsExport { orientation.value = it }
    // isChef chooses the area type, title and description together, switching between the
    // team-wide and the personal view.
    ScreenContent(
        area = if (ui.isChef) AreaType.CHEF_STATISTICS else AreaType.OWN_STATISTICS,
        title = if (ui.isChef) "Statistik" else "Meine Auswertung",
        description = if (ui.isChef) {
            "Umsatz, Zeiten und Mitarbeiter im Überblick. Die Auswertung rechnet ausschließlich mit den Daten auf diesem Gerät."
        } else {
            "Deine Aufträge, Zeiten und der Umsatz, den du erarbeitet hast. Die Auswertung rechnet ausschließlich mit den Daten auf diesem Gerät."
        },
        modifier = modifier,
        isLoading = ui.isLoading,
    ) {
        StatisticsContent(viewModel, ui, stats, launcher, orientation)
    }
}

/**
 * Arbeitszeit je Kategorie, Balken skaliert auf die längste Zeit.
 */
@Composable
fun OrderBarChart(list: List<TimeCategoryShare>, modifier: Modifier = Modifier) {
    val barColor = MaterialTheme.colorScheme.primary
    val trackColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.25f)
    // Categories with zero seconds are dropped before both the empty check and the maximum, so
    // they get no row.
    val entries = list.filter { it.seconds > 0L }
    if (entries.isEmpty()) {
        Text(
            "In diesem Zeitraum wurde keine Zeit erfasst.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        return
    }
    // The longest time fills the full width. Example: a maximum of 7200 s and an item of 1800 s
    // give a bar a quarter as wide. Coercing to 1 guards the divisor, though every remaining entry
    // is already positive.
    val maxSeconds = entries.maxOf { it.seconds }.coerceAtLeast(1L)
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in entries) {
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(item.category.label, style = MaterialTheme.typography.bodyMedium)
                    Text(
                        Formats.duration(item.seconds),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // The full-width track is drawn first and the value bar over it from the left
                // edge. A corner radius of half the height gives both shapes pill-shaped ends.
                Canvas(Modifier.fillMaxWidth().height(TimeBarHeight)) {
                    val radius = CornerRadius(size.height / 2)
                    drawRoundRect(trackColor, cornerRadius = radius)
                    drawRoundRect(
                        barColor,
                        size = Size(size.width * (item.seconds.toFloat() / maxSeconds), size.height),
                        cornerRadius = radius,
                    )
                }
            }
        }
    }
}

/** Arbeitszeit je Kategorie unter dem Namen, den die Abschnitte der Auswertung verwenden. */
@Composable
fun EmployeeTimeList(list: List<TimeCategoryShare>, modifier: Modifier = Modifier) = OrderBarChart(list, modifier)

// ---- compiled form, for the callers that pass (composer, changed) ----

@Composable
fun StatisticsScreen(modifier: Modifier?, viewModel: ReportViewModel?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    StatisticsScreen(modifier ?: Modifier, viewModel ?: hiltViewModel<ReportViewModel>())

@Suppress("UNCHECKED_CAST")
@Composable
fun EmployeeTimeList(list: List<*>, modifier: Modifier?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    EmployeeTimeList(list as List<TimeCategoryShare>, modifier ?: Modifier)

@Suppress("UNCHECKED_CAST")
fun MaterialList(list: List<*>, modifier: Modifier?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    MaterialList(list as List<OrderStatusShare>, modifier ?: Modifier)

@Suppress("UNCHECKED_CAST")
fun OrderBarChart(list: List<*>, modifier: Modifier?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    OrderBarChart(list as List<TimeCategoryShare>, modifier ?: Modifier)

fun CategoryShareRow(color: Long, label: String, value: String, share: Double, composer: androidx.compose.runtime.n_2?, changed: Int) =
    CategoryShareRow(Color(color), label, value, share)

fun RevenueSplit(material: Double, service: Double, modifier: Modifier?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    RevenueSplit(material, service, modifier ?: Modifier)

@Suppress("UNCHECKED_CAST")
@Composable
fun DatePickerField(date: LocalDate?, onDismiss: Any?, onDateSelected: Any?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    DatePickerField(date, { (onDismiss as Function0<Any?>).invoke() }, { (onDateSelected as Function1<Any?, Any?>).invoke(it) })

/** The section titles of the statistics screen, by the index StatisticsSections takes. */
private val sectionTitles = listOf(
    "Kennzahlen", "Umsatzentwicklung", "Material und Dienstleistung", "Aufträge nach Status",
    "Mitarbeiter", "Verbaute Artikel", "Arbeitszeit nach Kategorie", "Dokumente und Versand",
)

/** A figure card of the statistics screen. */
@Composable
fun StatisticsCard(label: String, value: String, modifier: Modifier = Modifier, icon: ImageVector? = null) =
    StatCard(label, value, modifier, icon)

/**
 * Shares an exported file through the share sheet; [onMessage] gets the hint to show (empty when
 * the share sheet returns, the error when no share sheet could be opened).
 */
@Composable
fun rememberStatisticsExport(onMessage: (String) -> Unit): (ExportFile) -> Unit {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onMessage("") }
    return remember(launcher) {
        { file: ExportFile ->
            try {
                launcher.launch(FileShare.createShareIntent(context, File(file.path), file.mimeType, file.fileName, "Auswertung teilen"))
            } catch (e: Exception) {
                onMessage("Die Datei konnte nicht geteilt werden: ${e.message.orEmpty()}")
            }
        }
    }
}

/** Period filter, the report's sections and the export of the management report. */
@Composable
fun StatisticsContent(
    viewModel: ReportViewModel,
    ui: ReportUiState,
    stats: StatisticsResult,
    share: (ExportFile) -> Unit,
    hint: MutableState<String>,
) {
    SectionCard(title = "Zeitraum") {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (preset in DateRangePreset.entries) {
                FilterChip(ui.preset == preset, { FilterLabelHandler(viewModel)(preset.label) }, { Text(preset.label) })
            }
        }
        if (ui.preset == DateRangePreset.CUSTOM) {
            DateRangeSelector(ui.range?.let { it.start to it.endInclusive }, viewModel::setCustomRange)
        }
        ui.range?.let { Text("${Formats.formatDate(it.start)} bis ${Formats.formatDate(it.endInclusive)}") }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (granularity in ReportGranularity.entries) {
                FilterChip(ui.granularity == granularity, { GranularityLabelHandler(viewModel)(granularity.label) }, { Text("Je ${granularity.label}") })
            }
        }
        if (ui.searchQuery.isNotBlank()) Text(ui.searchQuery, color = MaterialTheme.colorScheme.error)
    }
    // Technicians see only their own figures, so the per-employee section is the chef's.
    sectionTitles.forEachIndexed { index, title ->
        if (index != 4 || ui.isChef) SectionCard(title = title) { StatisticsSections(stats, index)() }
    }
    SectionCard(title = "Management-Report", subtitle = "Die Auswertung des Zeitraums als PDF oder CSV.") {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = viewModel::exportCsv, enabled = !ui.isExporting) { Text("Als CSV exportieren") }
            Button(onClick = viewModel::exportPdf, enabled = !ui.isExporting) { Text("Als PDF exportieren") }
        }
        if (ui.isExporting) Text("Der Export läuft …")
        if (ui.exportMessage.isNotBlank()) Text(ui.exportMessage)
        ui.exportFile?.let { file ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { share(file) }) { Text("Datei teilen") }
                TextButton(onClick = {
                    viewModel.messageState.value = ExportState(false, null, "")
                    hint.value = ""
                }) { Text("Hinweis zur Datei entfernen") }
            }
        }
        if (hint.value.isNotBlank()) Text(hint.value, color = MaterialTheme.colorScheme.error)
    }
}

/** A section card in the report's column, in the compiled form: the column scope, its content (composer, changed). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ReportSection(scope: reports.ReportScope, content: Function2<*, *, *>, composer: androidx.compose.runtime.n_2?, changed: Int) =
    SectionCard { (content as Function2<Any?, Any?, Any?>).invoke(composer, 0) }

/** [OverviewStatistics] in the compiled form (composer, changed) FormComposableLambda calls. */
@Composable
fun OverviewStatistics(stats: StatisticsResult, composer: androidx.compose.runtime.n_2?, changed: Int) = OverviewStatistics(stats)
