/*
 * Turns a value from the order form into a change of the order detail state, with the constructor
 * index choosing the handling. A picked time or date is merged with the current schedule, dictated
 * text is appended to the notes, and a name selects a customer. Each branch hands its result to
 * OrderDetailViewModel.updateState, so a signed or shipped order gets the notice instead of the
 * change.
 */
package app.order.ui

import androidx.compose.runtime.MutableState
import app.notes.NotesUpdate
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import app.action.ActionWrapper
import app.ui.screens.DispatchingAction
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

// Übernimmt Eingaben aus dem Auftragsformular; der Index wählt das bearbeitete Feld.
class OrderEditLambda(
    private val viewModel: OrderDetailViewModel,
    private val state: MutableState<Any?>,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val time = value as LocalTime
                // Branches 0 and 2 read the order from the view model; branches 1 and the default
                // read it from the Compose state, which must then hold an OrderDetailUiState or
                // the cast throws.
                val order = viewModel.state.value.order
                val scheduledAt = order?.scheduledAt
                // Ohne bisherigen Termin gilt der heutige Tag.
                val date = scheduledAt?.toLocalDate() ?: LocalDate.now()
                val dateTime = LocalDateTime.of(date, time)
                // The new schedule goes through updateState, so a signed order keeps its old time.
                viewModel.updateState(ActionWrapper(3, DispatchingAction(dateTime, 19)))
                // After the update the Compose state is set to false.
                state.value = false
            }
            1 -> {
                val text = value as String
                val order = (state.value as OrderDetailUiState).order
                val notes = order?.notes
                // Vorhandene Notizen und neuer Text werden ohne leere Teile mit Leerzeichen verbunden.
                val joined = listOf(notes ?: "", text).filter { !it.isBlank() }.joinToString(" ")
                viewModel.updateState(ActionWrapper(3, NotesUpdate(joined, 5)))
            }
            2 -> {
                val date = value as LocalDate
                val order = viewModel.state.value.order
                val scheduledAt = order?.scheduledAt
                // Ohne bisherigen Termin beginnt der Auftrag um 9 Uhr.
                val time = scheduledAt?.toLocalTime() ?: LocalTime.of(9, 0)
                val dateTime = LocalDateTime.of(date, time)
                // With no schedule, a picked date gives that date at 9:00; with a stored 14:30 it
                // gives that date at 14:30.
                viewModel.updateState(ActionWrapper(3, DispatchingAction(dateTime, 19)))
                state.value = false
            }
            else -> {
                val name = value as String
                // The name must match exactly; the first of several equal names wins, and no match
                // passes null on.
                val customer = (state.value as OrderDetailUiState).customers.firstOrNull { it.name == name }
                viewModel.updateState { DispatchingAction(customer, 18)(it) as OrderDetailUiState }
            }
        }
    }
}
