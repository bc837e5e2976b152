/*
 * Draws the manual time entry form: two text fields bound to the caller's minutes and note states,
 * and a button that saves them under the category held in category. The states arrive untyped and
 * are cast to String and TimeCategory when used, so states of other types throw
 * ClassCastException.
 */
package app.ui.forms

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.timesheet.TimesheetViewModel
import app.timesheet.addManualEntry
import de.norvoto.pro.core.database.model.TimeCategory
import kotlinx.coroutines.launch

/**
 * Die Erfassung von Hand in der Zeiterfassung: Dauer in Minuten und Notiz, gespeichert mit der
 * Kategorie der Timer-Karte. [kind] 8 ist die einzige Form.
 */
@Suppress("UNCHECKED_CAST")
class FormContent(
    private val viewModel: TimesheetViewModel,
    private val minutes: MutableState<*>,
    private val note: MutableState<*>,
    private val category: MutableState<*>,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val minutesText = minutes as MutableState<String>
        val noteText = note as MutableState<String>
        OutlinedTextField(value = minutesText.value, onValueChange = { minutesText.value = it }, label = { Text("Dauer in Minuten") })
        OutlinedTextField(value = noteText.value, onValueChange = { noteText.value = it }, label = { Text("Notiz") })
        // The values are read at the click, before the coroutine starts, so clearing the fields
        // does not change what is saved. Input that is not a whole number, such as "1,5" or a
        // blank field, counts as 0 and is still passed on. The fields are cleared only for a
        // positive value.
        Button(onClick = {
            val value = minutesText.value.trim().toIntOrNull() ?: 0
            val text = noteText.value
            val chosen = category.value as TimeCategory
            viewModel.viewModelScope.launch { addManualEntry(value, viewModel, chosen, text) }
            if (value > 0) { minutesText.value = ""; noteText.value = "" }
        }) { Text("Zeit erfassen") }
        return Unit
    }
}
