/*
 * Holds the time-tracking screen's inputs as mutable state flows and derives its display state and
 * exports from them. Changing period or reference re-queries the entry list for that period's
 * window, and TimesheetStateBuilder rebuilds the display state whenever any of its five sources
 * emits. The CSV and PDF exports read the current period's entries once and write a file named
 * after the period bounds into the export directory, returning null if creating or writing the
 * file fails. Navigation methods only move the reference instant, and the flows derive everything
 * else from it.
 */
package app.timesheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.CompanyDao
import app.database.dao.TimeEntryDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.UserDao
import app.storage.FileStorage
import app.spreadsheet.buildCsv
import app.timetracking.TimeEntryStats
import app.timetracking.TimeExportFormats
import app.timetracking.TimePeriod
import app.timetracking.TimeZoneDates
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import pdf.document.ContentBlock
import pdf.document.Heading
import pdf.document.KeyValues
import pdf.document.PdfDocumentContent
import pdf.document.PdfReportWriter
import pdf.document.Paragraph
import pdf.document.Table2
import de.norvoto.pro.core.database.model.TimeCategory
import java.io.File
import java.time.ZoneId
import java.util.Locale

@OptIn(ExperimentalCoroutinesApi::class)
class TimesheetViewModel(
    internal val timeEntryDao: TimeEntryDao,
    internal val deviceSettingsDao: DeviceSettingsDao,
    private val userDao: UserDao,
    private val companyDao: CompanyDao,
    private val documentBuilder: PdfReportWriter,
    private val fileStorage: FileStorage,
) : ViewModel(), app.messages.MessageController {
    private val employeeName = MutableStateFlow("")
    private val category = MutableStateFlow(TimeCategory.ARBEITSZEIT)
    private val period = MutableStateFlow(TimePeriod.DAY)
    /**
     * Any instant inside the period being shown. Together with period it decides the window that
     * entries observes, and it starts at the creation time of the view model.
     */
    private val reference = MutableStateFlow(System.currentTimeMillis())

    // The message and category under the names the timer actions use.
    val employeeNameState get() = employeeName
    /**
     * Both properties expose the same category flow, so a write through either one is seen by the
     * other.
     */
    internal val categoryState get() = category
    internal val selectedCategoryState get() = category
    internal val selectedSource get() = period

    /**
     * flatMapLatest cancels the previous query whenever period or reference changes, so an old
     * window stops emitting after navigation. The bounds are inclusive at both ends, and entries
     * are sorted by start time.
     */
    private val entries = combine(period, reference) { p, ref -> p to ref }
        .flatMapLatest { (p, ref) ->
            val (from, to) = TimePeriod.periodStart(p, ref) to TimePeriod.periodEnd(p, ref)
            timeEntryDao.observeAll().map { all ->
                all.filter { it.startedAt in from..to }.sortedBy { it.startedAt }
            }
        }

    /**
     * Bundles the four inputs into the TimerControl that the builder reads period, reference and
     * message from. A change to any single input emits a new control.
     */
    private val timerFlow = combine(employeeName, category, period, reference) { name, category, period, ref ->
        TimerControl(name, category, period, ref)
    }

    // Fuenf Quellen braucht die Anzeige: erfasste Eintraege, laufender Eintrag, ALLE Eintraege
    // (fuer die Tages-/Wochensummen), die Geraeteeinstellungen (Rundungsvorgabe) sowie die Eingaben.
    @JvmField val uiState: StateFlow<TimeTrackingUiState> = combine(
        entries,
        timeEntryDao.observeRunning(),
        timeEntryDao.observeAll(),
        deviceSettingsDao.observeDeviceSettings(),
        timerFlow,
    ) { visibleEntries, runningEntry, allEntries, settings, flow ->
        TimesheetStateBuilder.build(visibleEntries, runningEntry, allEntries, settings, flow)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        TimeTrackingUiState(
            entries = emptyList<Any>(),
            runningEntry = null,
            secondsByCategory = emptyMap<Any, Any>(),
            period = TimePeriod.DAY,
            periodTitle = "",
            periodSeconds = 0L,
            periodBillableSeconds = 0L,
            dailySummaries = emptyList<Any>(),
            todaySeconds = 0L,
            weekSeconds = 0L,
            roundingMinutes = 0,
            message = "",
        ),
    )

    /**
     * Rows are sorted by start time and hold date, start and end clock time, employee, category
     * label, minutes, decimal hours, order id, note and billed flag, with "-" as the end of an
     * open entry. Hours use a German decimal comma, so 5_400 seconds gives 1,50. Minutes are
     * truncated, so 150 seconds gives 2.
     */
    suspend fun exportCsv(): File? {
        // first() takes the entry list currently emitted for the selected period and suspends
        // until the query has produced one.
        val all = entries.first()
        val p = period.value
        val ref = reference.value
        val zone = ZoneId.systemDefault()
        val csv = buildCsv(
            rows = all.sortedBy { it.startedAt }.map { entry ->
                val started = TimeZoneDates.toLocalDate(entry.startedAt, zone).format(TimeExportFormats.dateFormatter)
                val startedTime = TimeZoneDates.toLocalDateTime(entry.startedAt, zone).format(TimeExportFormats.timeFormatter)
                val endedTime = entry.endedAt?.let { TimeZoneDates.toLocalDateTime(it, zone).format(TimeExportFormats.timeFormatter) } ?: "-"
                val employee = if (entry.employeeName.isBlank()) "-" else entry.employeeName
                val minutes = (entry.durationSeconds / 60L).toString()
                val hours = String.format(Locale.GERMANY, "%.2f", entry.durationSeconds.coerceAtLeast(0L) / 3_600.0)
                val order = entry.orderId?.takeIf { it.isNotBlank() } ?: "-"
                val note = entry.note.takeIf { it.isNotBlank() } ?: "-"
                listOf(started, startedTime, endedTime, employee, entry.category.label, minutes, hours, order, note, if (entry.isBilled) "ja" else "nein")
            },
            headers = TimeExportFormats.detailHeaders,
        )
        // Only file creation and writing are wrapped, so a failure there returns null instead of
        // throwing. The file name uses the same period bounds as the entry query.
        return runCatching {
            FileStorage.createFile(
                fileStorage.exportDirectory(),
                baseName = TimeExportFormats.exportFileName("CSV", TimePeriod.periodStart(p, ref), TimePeriod.periodEnd(p, ref)),
                extension = "csv",
            ).also { it.writeText(csv, Charsets.UTF_8) }
        }.getOrNull()
    }

    /**
     * Builds a PDF time sheet from the same period entries. It has a key-value header with
     * employee, period title and summary totals, then a per-day table and a detailed table of
     * entries.
     */
    suspend fun exportPdf(): File? {
        val all = entries.first()
        val p = period.value
        val ref = reference.value
        val settings = deviceSettingsDao.getDeviceSettings()
        // The employee comes from the earliest entry of the period when that entry has a name.
        // Otherwise it is the current user's display name, which may also be empty.
        val employeeName = all.firstOrNull()?.employeeName?.takeIf { it.isNotBlank() }
            ?: loadEmployeeName(settings?.currentUserId)
        val company = companyDao.findCompany()
        val periodTitle = TimePeriod.periodTitle(p, ref)
        val zone = ZoneId.systemDefault()

        val totalsByCategory = TimeEntryStats.secondsByCategory(all)
        // Category totals fall back to zero when a category has no entries, so all six summary
        // lines always appear.
        val summary = buildList {
            add("Einträge" to all.size.toString())
            add("Gesamtzeit" to TimeExportFormats.formatDuration(TimeEntryStats.totalSeconds(all)))
            add("Arbeitszeit" to TimeExportFormats.formatDuration(totalsByCategory[TimeCategory.ARBEITSZEIT] ?: 0L))
            add("Anfahrt" to TimeExportFormats.formatDuration(totalsByCategory[TimeCategory.ANFAHRT] ?: 0L))
            add("Pause" to TimeExportFormats.formatDuration(totalsByCategory[TimeCategory.PAUSE] ?: 0L))
            add("Abrechenbar" to TimeExportFormats.formatDuration(TimeEntryStats.sumCountedSeconds(all)))
        }

        // One row per day in the system zone, holding the date, total time, travel-and-work time
        // and entry count.
        val dailyRows = TimeEntryStats.groupByDay(all, zone).map { day ->
            listOf(
                day.date.format(TimeExportFormats.dateFormatter),
                TimeExportFormats.formatDuration(day.totalSeconds),
                TimeExportFormats.formatDuration(day.travelAndWorkSeconds),
                day.entryCount.toString(),
            )
        }

        val detailRows = all.sortedBy { it.startedAt }.map { entry ->
            val started = TimeZoneDates.toLocalDate(entry.startedAt, zone).format(TimeExportFormats.dateFormatter)
            val startedTime = TimeZoneDates.toLocalDateTime(entry.startedAt, zone).format(TimeExportFormats.timeFormatter)
            val endedTime = entry.endedAt?.let { TimeZoneDates.toLocalDateTime(it, zone).format(TimeExportFormats.timeFormatter) } ?: "-"
            val employee = if (entry.employeeName.isBlank()) "-" else entry.employeeName
            val duration = TimeExportFormats.formatDuration(entry.durationSeconds)
            // Same decimal-hour rule as the CSV export, so both files show the same hours for an
            // entry.
            val hours = String.format(Locale.GERMANY, "%.2f", entry.durationSeconds.coerceAtLeast(0L) / 3_600.0)
            val note = if (entry.note.isBlank()) "-" else entry.note
            listOf(started, startedTime, endedTime, employee, entry.category.label, duration, hours, note)
        }

        val header = buildList {
            // A blank employee name is replaced by the word Mitarbeiter here and in the subtitle.
            // The period line is left out when the title is blank.
            add("Mitarbeiter" to if (employeeName.isBlank()) "Mitarbeiter" else employeeName)
            if (periodTitle.isNotBlank()) {
                add("Zeitraum" to periodTitle)
            }
            summary.forEach { (label, value) -> add(label to value) }
        }

        val blocks = mutableListOf<ContentBlock>(KeyValues(header))
        // The daily overview is added only when there are days to show. The detail heading always
        // appears, followed by either the table or a placeholder sentence.
        if (dailyRows.isNotEmpty()) {
            blocks.add(Heading("Tagesübersicht"))
            blocks.add(Table2(TimeExportFormats.summaryHeaders, dailyRows, setOf(1, 2, 3), listOf(30, 26, 26, 18)))
        }
        blocks.add(Heading("Erfasste Zeiten"))
        if (detailRows.isEmpty()) {
            blocks.add(Paragraph("Für diesen Zeitraum liegen keine erfassten Zeiten vor."))
        } else {
            blocks.add(Table2(TimeExportFormats.compactHeaders, detailRows, setOf(5, 6), TimeExportFormats.columnWidths))
        }

        // The same company value supplies the header lines, accent colour, footer text and logo
        // path.
        val content = PdfDocumentContent(
            title = "Zeitnachweis",
            subtitle = if (employeeName.isBlank()) "Mitarbeiter" else employeeName,
            companyLines = PdfReportWriter.companyHeaderLines(company),
            blocks = blocks,
            accentColor = PdfReportWriter.accentColor(company),
            footerText = PdfReportWriter.footerText(company),
            logoPath = PdfReportWriter.logoPath(company),
        )
        // As in exportCsv, a failure to create or write the file yields null.
        return runCatching {
            FileStorage.createFile(
                fileStorage.exportDirectory(),
                baseName = TimeExportFormats.exportFileName("Zeitnachweis", TimePeriod.periodStart(p, ref), TimePeriod.periodEnd(p, ref)),
                extension = "pdf",
            ).also { documentBuilder.writePdf(content, it) }
        }.getOrNull()
    }

    /** Liest den Anzeigenamen des aktuellen Benutzers; leer, wenn keine Benutzer-ID gesetzt ist. */
    internal suspend fun loadEmployeeName(currentUserId: String?): String {
        if (currentUserId.isNullOrBlank()) return ""
        // Takes only the first emission of the user query, and an unknown user gives an empty
        // name.
        return userDao.observeUserByUuid(currentUserId).first()?.displayName.orEmpty()
    }

    fun setEmployeeName(value: String) {
        employeeName.value = value
    }

    suspend fun saveManualEntry(minutes: Int, category: TimeCategory, note: String) = addManualEntry(minutes, this, category, note)

    fun selectPeriod(value: TimePeriod) {
        // Switching the period kind keeps the reference, so the new window is the one that
        // contains that instant.
        period.value = value
    }

    /**
     * Moves the reference back by one unit of the current period kind. The entries flow then
     * queries the new window, and the title follows through timerFlow.
     */
    fun goToPreviousPeriod() {
        reference.value = TimePeriod.shift(period.value, reference.value, -1)
    }

    fun goToNextPeriod() {
        reference.value = TimePeriod.shift(period.value, reference.value, 1)
    }

    /** Zeigt eine Meldung (etwa zum Teilen der Datei) im Zeiterfassungs-Zustand. */
    override fun show(message: String) {
        employeeName.value = message
    }

    /**
     * Resets the reference to the current instant and keeps the selected period kind.
     */
    fun goToToday() {
        reference.value = System.currentTimeMillis()
    }

}
