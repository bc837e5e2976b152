/*
 * Reads the report list from the observed state on each call and draws one row per report: its
 * fault description, or a fallback when that is blank, and a button that passes that report to
 * openReport.
 */
package app.ui.lists

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.State
import app.repair.BerichtUiState
import app.repair.RepairReportDraftViewModel

/** Die Liste der Reparaturberichte des Geräts mit „Öffnen“ je Bericht ([kind] 2). */
class EntryListContent(private val state: State<*>, private val kind: Int, private val viewModel: RepairReportDraftViewModel) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val ui = state.value as BerichtUiState
        // An empty list shows only this line, as the loop below then adds no rows.
        if (ui.reports.isEmpty()) Text("Noch keine Berichte")
        for (report in ui.reports) {
            Row {
                Text(report.faultDescription.ifBlank { "Bericht ohne Beschreibung" })
                TextButton(onClick = { viewModel.openReport(report) }) { Text("Öffnen") }
            }
        }
        return Unit
    }
}
