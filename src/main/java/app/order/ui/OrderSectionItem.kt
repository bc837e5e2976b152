/*
 * Renders one section of the order form chosen by mode: 0 positions, 1 time entries, 2 delivery
 * notes, 3 invoices, 4 the save button, 5 the customer picker; any other mode renders nothing.
 * Each branch reads what it needs from the shared UI state, builds its callbacks with remember so
 * they survive recomposition, and passes them to a section composable that sends edits back to the
 * view model. Editing is blocked whenever the order is signed or shipped.
 */
package app.order.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import app.ui.screens.CallbackAction
import app.ui.screens.ScreenContentLambda
import app.positions.PositionAction
import app.util2.CustomerSection
import app.util2.DeliveryNoteListSection as DeliveryNoteSection
import app.util2.InvoiceListSection as InvoiceSection
import app.util2.PositionsSection
import app.util2.TimeEntriesSection
import de.norvoto.pro.core.database.model.InvoiceStatus

// Renders the order section selected by mode.
@Composable
fun OrderSectionItem(
    state: MutableState<OrderDetailUiState>,
    viewModel: OrderDetailViewModel,
    mode: Int = 0
) {
    when (mode) {
        0 -> {
            // Positions can be edited only while the order is neither signed nor shipped.
            val isNotSignedOrShipped = !state.value.isSignedOrShipped
            val entityList = state.value.positions
            val articles = state.value.articles
            // Only article names reach the section, so a choice comes back as a name, not an
            // article.
            val articleNames = articles.map { (it.name) }
            val onPositionChange = remember(state, viewModel) {
                // Keyed on both state and view model because this callback also gets the state;
                // the other callbacks here are keyed on the view model alone.
                CallbackAction(viewModel, 1, state)
            }
            val onPositionUpdate = remember(viewModel) {
                // The same callback class is used with 1 in the time entries branch.
                TimeEntryLambda(viewModel, 0)
            }
            val onAddFreeText = remember(viewModel) {
                AddPositionAction(viewModel)
            }
            val onPositionAction = remember(viewModel) {
                PositionAction(viewModel, 2)
            }
            val onRemove = remember(viewModel) {
                { id: String -> viewModel.removePosition(id) }
            }
            PositionsSection(
                isNotSignedOrShipped,
                entityList,
                articleNames,
                onPositionChange,
                onPositionUpdate,
                onAddFreeText,
                onPositionAction,
                onRemove
            )
        }
        5 -> {
            val isNotSignedOrShipped2 = !state.value.isSignedOrShipped
            val selectedCustomer =
                state.value.customer
            val selectedCustomerName =
                selectedCustomer?.name ?: ""
            val customerList = state.value.customers
            val customerNames = customerList.map { (it.name) }
            val onCustomerSelected = remember(viewModel, state) {
                // The state is cast without checks to MutableState<Any?> to match what
                // OrderEditLambda takes.
                OrderEditLambda(viewModel, state as MutableState<Any?>, 3)
            }
            CustomerSection(
                selectedCustomerName = selectedCustomerName,
                customerNames = customerNames,
                onCustomerSelected = onCustomerSelected,
                editable = isNotSignedOrShipped2,
            )
        }
        1 -> {
            val entityList2 = state.value.transferPlan
            val newOrder = state.value.isNew
            // Despite its name, status holds the signed-or-shipped flag.
            val status = state.value.isSignedOrShipped
            val vatRate = state.value.defaultVatRate
            val onUpdate = remember(viewModel) {
                TimeEntryLambda(viewModel, 1)
            }
            TimeEntriesSection(
                transferPlan = entityList2,
                isNew = newOrder,
                isSignedOrShipped = status,
                defaultVatRate = vatRate,
                onAction = onUpdate
            )
        }
        2 -> {
            val deliveryNotes = state.value.deliveryNotes
            val nextDeliveryNoteNumber = state.value.nextDeliveryNoteNumber
            // Remembered per view model so the section gets the same lambda on each recomposition
            // and does not recompose just because a new lambda was made.
            val onCreateDeliveryNote = remember(viewModel) {
                { viewModel.createDeliveryNote() }
            }
            val onDeleteDeliveryNote = remember(viewModel) {
                { id: String -> viewModel.deleteDeliveryNote(id) }
            }
            DeliveryNoteSection(
                deliveryNotes = deliveryNotes,
                nextDeliveryNoteNumber = nextDeliveryNoteNumber,
                onCreateDeliveryNote = onCreateDeliveryNote,
                onDeleteDeliveryNote = onDeleteDeliveryNote
            )
        }
        3 -> {
            val invoices = state.value.invoices
            val nextInvoiceNumber = state.value.nextInvoiceNumber
            val onCreateInvoice = remember(viewModel) {
                { viewModel.createInvoice() }
            }
            // The chosen status goes straight to the view model with the invoice id; nothing here
            // checks it.
            val onSetStatus = remember(viewModel) {
                { id: String, status: InvoiceStatus ->
                    viewModel.setInvoiceStatus(id, status)
                }
            }
            val onDeleteInvoice = remember(viewModel) {
                { id: String -> viewModel.deleteInvoice(id) }
            }
            InvoiceSection(
                invoices = invoices,
                nextInvoiceNumber = nextInvoiceNumber,
                onCreateInvoice = onCreateInvoice,
                onSetStatus = onSetStatus,
                onDeleteInvoice = onDeleteInvoice
            )
        }
        4 -> {
            // Saving is only possible while the order is not signed or shipped, because the button
            // is disabled otherwise.
            val onSave = remember(viewModel) { { viewModel.save() } }
            val isNotSignedOrShipped3 = !state.value.isSignedOrShipped
            Button(
                onClick = onSave,
                modifier = Modifier.fillMaxWidth(),
                enabled = isNotSignedOrShipped3
            ) {
                // The button label comes from the shared content lambda with variant 16, drawn in
                // the button's row scope.
                ScreenContentLambda(
                    state,
                    16
                )(this, currentComposer, 0)
            }
        }
    }
}
