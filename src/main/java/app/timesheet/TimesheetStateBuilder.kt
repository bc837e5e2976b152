/*
 * Turns the time entries of the selected period, the running entry, every stored entry and the
 * device settings into one TimeTrackingUiState. The period entries feed the list rows, category
 * totals, period sums and per-day summaries. The separate full list is used only for the today and
 * this-week totals, so those stay the same whatever period is shown. The clock and system zone are
 * read once per call, so all derived values refer to the same instant.
 */
package app.timesheet

import app.forms3.ListEntry
import app.format.Formats
import app.timetracking.TimeEntryStats
import app.timetracking.TimePeriod
import app.timetracking.TimeZoneDates
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.TimeEntryEntity
import java.time.ZoneId

/**
 * Berechnet den Anzeigezustand (UI-State) der Zeiterfassung aus den rohen Datensaetzen.
 */
internal object TimesheetStateBuilder {

    fun build(
        entries: List<TimeEntryEntity>,
        running: TimeEntryEntity?,
        allEntries: List<TimeEntryEntity>,
        settings: DeviceSettingsEntity?,
        request: TimerControl,
    ): TimeTrackingUiState {
        val now = System.currentTimeMillis()
        val zone = ZoneId.systemDefault()
        // Local midnight of the current day in epoch millis. At 14:30 local time this is 00:00 of
        // the same day, so the today window spans 14.5 hours.
        val today = TimeZoneDates
            .toLocalDateTime(now, zone).toLocalDate()
            .atStartOfDay(zone).toInstant().toEpochMilli()
        val weekStart = TimeZoneDates.weekStartMillis(now, ZoneId.systemDefault())

        // Rows are ordered by start time whatever the input order. Blank employee names and notes
        // are dropped from the subtitle, so a row may show only the formatted start.
        val entryItems = entries
            .sortedBy { it.startedAt }
            .map { entry ->
                ListEntry(
                    title = entry.category.label,
                    subtitle = listOfNotNull(
                        entry.employeeName.takeIf { it.isNotBlank() },
                        entry.note.takeIf { it.isNotBlank() },
                        Formats.formatEpochDateTime(entry.startedAt),
                    ).joinToString(" - "),
                    trailing = Formats.formatDuration(entry.durationSeconds),
                    id = entry.uuid,
                )
            }

        // The elapsed time is computed live from now, clamped at zero if the start lies after now,
        // and turned from millis into seconds. For example, 90_500 ms gives 90 seconds.
        val runningItem = running?.let { entry ->
            ListEntry(
                title = entry.category.label,
                subtitle = "läuft seit ${Formats.formatEpochDateTime(entry.startedAt)}",
                trailing = Formats.formatDuration((now - entry.startedAt).coerceAtLeast(0L) / 1_000L),
                id = entry.uuid,
            )
        }

        val totalsByCategory = TimeEntryStats.secondsByCategory(entries)
        // Today and week totals count an entry by its start time only and clamp negative durations
        // to zero, so an entry begun before midnight is left out of today entirely.
        return TimeTrackingUiState(
            entries = entryItems,
            runningEntry = runningItem,
            secondsByCategory = totalsByCategory,
            period = request.period,
            periodTitle = TimePeriod.periodTitle(request.period, request.reference),
            periodSeconds = TimeEntryStats.totalSeconds(entries),
            periodBillableSeconds = TimeEntryStats.sumCountedSeconds(entries),
            dailySummaries = TimeEntryStats.groupByDay(entries, ZoneId.systemDefault()),
            todaySeconds = allEntries
                .filter { it.startedAt in today..now }
                .sumOf { it.durationSeconds.coerceAtLeast(0L) },
            weekSeconds = allEntries
                .filter { it.startedAt in weekStart..now }
                .sumOf { it.durationSeconds.coerceAtLeast(0L) },
            roundingMinutes = settings?.timeRoundingMinutes ?: 0,
            message = request.message,
        )
    }
}
