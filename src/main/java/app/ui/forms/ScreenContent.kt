/*
 * One composable body serves four screens, chosen by kind. first, second and third hold different
 * things in each case and are cast when used, so a wrong combination throws ClassCastException.
 * Case 4 lists the template's fields with FormFieldEditor and adds a button for each
 * FormFieldType. Case 11 draws the category chips and the start/stop button of the timer card.
 * Case 12 draws the delete button of the entry dialog. Every other kind shows the three text
 * fields and the save button of a repair report, and in that case first is unused.
 */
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
import app.channel.FormFieldEditor
import app.forms2.FormFieldValueAction
import app.forms2.PhotoFieldCallback
import app.forms3.ListEntry
import app.formular.FieldUpdater
import app.formular.FormViewModel
import app.formular.FormularUiState
import app.repair.RepairReportDraftViewModel
import app.timesheet.TimeTrackingUiState
import app.timesheet.TimesheetViewModel
import app.timesheet.deleteTimeEntry
import app.timesheet.ui.TimerAction
import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.model.FormFieldType
import de.norvoto.pro.core.database.model.TimeCategory
import kotlinx.coroutines.launch

/**
 * Inhalte der Zeiterfassung, des Formular-Editors und des Reparaturberichts, nach [kind]: 4 die
 * Felder der bearbeiteten Vorlage mit den Feldtypen zum Hinzufügen, 11 die Timer-Karte (Kategorie
 * und Start/Stopp), 12 die Bestätigung im Eintrags-Dialog (Eintrag löschen), sonst die Felder des
 * offenen Berichts.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            4 -> {
                val viewModel = first as FormViewModel
                // third holds the label of the field type chosen last.
                val typeSelection = third as MutableState<String?>
                // Reading value here during composition makes the list redraw when editFields
                // changes. Each field gets six FormFieldValueAction callbacks with codes 0 to 5,
                // two FieldUpdater updates with codes 1 and 0, and moves by -1 and 1.
                for (field in (second as State<FormularUiState>).value.editFields) {
                    FormFieldEditor(
                        field,
                        FormFieldValueAction(viewModel, field, 0), FormFieldValueAction(viewModel, field, 1),
                        FormFieldValueAction(viewModel, field, 2), FormFieldValueAction(viewModel, field, 3),
                        FormFieldValueAction(viewModel, field, 4), FormFieldValueAction(viewModel, field, 5),
                        { viewModel.updateSelectedDefinition(FieldUpdater(field, 1)) },
                        { viewModel.moveDefinitionField(field, -1) },
                        { viewModel.moveDefinitionField(field, 1) },
                        { viewModel.updateSelectedDefinition(FieldUpdater(field, 0)) },
                    )
                }
                for (type in FormFieldType.entries) {
                    // The clicked type's label goes to PhotoFieldCallback with code 1, together
                    // with the typeSelection state that holds the last choice.
                    TextButton(onClick = { PhotoFieldCallback(1, viewModel, typeSelection)(type.label) }) { Text("+ " + type.label) }
                }
            }
            11 -> {
                val viewModel = first as TimesheetViewModel
                val category = second as MutableState<TimeCategory>
                // running is read once per composition and captured by the button's lambda, so a
                // click acts on the state as it was when the card was last drawn.
                val running = (third as State<TimeTrackingUiState>).value.runningEntry
                Row {
                    for (item in TimeCategory.entries) {
                        FilterChip(selected = category.value == item, onClick = { category.value = item }, label = { Text(item.label) })
                    }
                }
                // TimerAction gets true while an entry runs (the stop case) and false otherwise
                // (the start case), plus the chip-selected category.
                Button(onClick = { TimerAction(running != null, viewModel, category as androidx.compose.runtime.b0_2<TimeCategory>).invoke() }) {
                    Text(if (running != null) "Timer stoppen" else "Timer starten")
                }
                if (running != null) Text("${running.title}: ${running.subtitle}")
            }
            12 -> {
                val viewModel = first as TimesheetViewModel
                val entry = second as ListEntry
                val selected = third as MutableState<ListEntry?>
                // Clearing selected closes the dialog at once, without waiting for the delete.
                // deleteTimeEntry runs in viewModelScope, so it goes on after the dialog leaves
                // composition.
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
                    // Each keystroke copies the report as shown now with one field replaced and
                    // hands it to updateReport. The label string picks the field, so if a label in
                    // the list above is renamed without changing the when, edits to that field
                    // land in recommendation.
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
