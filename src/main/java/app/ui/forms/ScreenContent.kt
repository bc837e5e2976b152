package app.ui.forms

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.forms3.ListEntry
import app.repair.RepairReportDraftViewModel
import app.timesheet.TimeTrackingUiState
import app.timesheet.TimesheetViewModel
import app.timesheet.deleteTimeEntry
import app.timesheet.ui.TimerAction
import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.model.TimeCategory
import kotlinx.coroutines.launch

/**
 * Inhalte der Zeiterfassung und des Reparaturberichts, nach [kind]: 11 die Timer-Karte (Kategorie
 * und Start/Stopp), 12 die Bestätigung im Eintrags-Dialog (Eintrag löschen), sonst die Felder des
 * offenen Berichts.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            11 -> {
                val viewModel = first as TimesheetViewModel
                val category = second as MutableState<TimeCategory>
                val running = (third as State<TimeTrackingUiState>).value.runningEntry
                Row {
                    for (item in TimeCategory.entries) {
                        FilterChip(selected = category.value == item, onClick = { category.value = item }, label = { Text(item.label) })
                    }
                }
                Button(onClick = { TimerAction(running != null, viewModel, category as androidx.compose.runtime.b0_2<TimeCategory>).invoke() }) {
                    Text(if (running != null) "Timer stoppen" else "Timer starten")
                }
                if (running != null) Text("${running.title}: ${running.subtitle}")
            }
            12 -> {
                val viewModel = first as TimesheetViewModel
                val entry = second as ListEntry
                val selected = third as MutableState<ListEntry?>
                TextButton(onClick = {
                    viewModel.viewModelScope.launch { deleteTimeEntry(viewModel, entry.id) }
                    selected.value = null
                }) { Text("Eintrag löschen") }
            }
            else -> {
                val viewModel = second as RepairReportDraftViewModel
                val report = third as RepairReportEntity
                val fields = listOf(
                    "Fehlerbeschreibung" to report.faultDescription,
                    "Maßnahmen" to report.measures,
                    "Empfehlung" to report.recommendation,
                )
                for ((label, value) in fields) {
                    OutlinedTextField(value = value, onValueChange = { text ->
                        viewModel.updateReport(when (label) {
                            "Fehlerbeschreibung" -> report.copy(faultDescription = text)
                            "Maßnahmen" -> report.copy(measures = text)
                            else -> report.copy(recommendation = text)
                        })
                    }, label = { Text(label) })
                }
                Button(onClick = { viewModel.saveReport() }) { Text("Bericht speichern") }
            }
        }
        return Unit
    }
}
