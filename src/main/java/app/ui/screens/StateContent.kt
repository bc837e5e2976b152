/*
 * Reads the observed state anew on each call and branches on kind. The two list kinds cast their
 * entries, so a state of another shape throws instead of showing nothing.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.State
import app.format.Formats
import app.timesheet.TimeTrackingUiState
import app.timetracking.DailyTimeSummary
import de.norvoto.pro.core.database.model.TimeCategory
import java.time.format.DateTimeFormatter

/**
 * Karten-Inhalte der Zeiterfassung aus dem Zustand, nach [kind]: 15 die Zeit je Kategorie, 16 die
 * Tagesübersicht, sonst die Statusmeldung.
 */
@Suppress("UNCHECKED_CAST")
class StateContent(private val state: State<*>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val ui = state.value as TimeTrackingUiState
        when (kind) {
            // Each map entry becomes one line: the category's label, then its seconds run through
            // Formats.formatDuration.
            15 -> for ((category, seconds) in ui.secondsByCategory) {
                Text("${(category as TimeCategory).label}: ${Formats.formatDuration(seconds as Long)}")
            }
            // Dates print with a two-digit day and month and a four-digit year, separated by dots.
            // An empty summary list renders no lines.
            16 -> for (day in ui.dailySummaries) {
                val summary = day as DailyTimeSummary
                Text("${summary.date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))}: ${Formats.formatDuration(summary.totalSeconds)} (${summary.entryCount} Einträge)")
            }
            else -> Text(ui.message)
        }
        return Unit
    }
}
