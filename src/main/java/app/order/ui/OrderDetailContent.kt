/*
 * Builds the order detail screen as a lazy list. Invoked with a LazyListScope, it adds keyed
 * entries from message and header down to the save button, and that order is the order on screen.
 * Each entry hands the shared MutableState of the UI state and the view model to a section
 * renderer, which reads the state and sends edits back through the view model. Most entries are
 * OrderDetailSections with a case index or OrderSectionItem with a mode. The date and time picker
 * flags reach only the schedule entries, and the document action and callback reach only the
 * documents entry.
 */
package app.order.ui

import app.ui.screens.MediaCaptureContent
import app.ui.screens.ScreenContentLambda
import app.forms.ScanContentLambda
import android.content.Context
import androidx.compose.runtime.currentComposer
import app.forms.contactItem
import app.forms.orderDataItem
import app.forms.scheduleItem
import androidx.compose.runtime.MutableState
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import de.norvoto.pro.core.database.entity.OrderEntity

class OrderDetailContent(
    private val context: Context,
    private val state: MutableState<OrderDetailUiState>,
    private val dateState: MutableState<Boolean>,
    private val timeState: MutableState<Boolean>,
    private val order: OrderEntity?,
    private val repository: DictationInput,
    private val settings: DictationInput,
    private val orderViewModel: OrderDetailViewModel,
    private val onAction: () -> Unit,
    private val belegeAction: (Any?) -> Any?,
    private val belegeCallback: Any
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // The argument must be a LazyListScope; anything else throws ClassCastException.
        val lazyListScope = value as androidx.compose.foundation.lazy.LazyListScope

        // Message
        lazyListScope.item(key = "meldung") {
            // Section lambdas are built inside each item and called at once with the current
            // composer, so they compose in the item's own scope.
            ScreenContentLambda(
                state,
                17
            )(this, currentComposer, 0)
        }

        // Locked banner
        if (state.value.isSignedOrShipped) {
            // The only entry added on a condition: it shows only while the order is signed or
            // shipped, so the entries below it move down by one.
            lazyListScope.item(key = "gesperrt") {
                OrderButtonContent.signedOrderNotice(this)
            }
        }

        // Order header
        lazyListScope.item(key = "kopf") {
            MediaCaptureContent(
                state = state,
                order = order
            )(this)
        }

        // Quick actions
        lazyListScope.run {
            // Called with the list scope as receiver instead of inside an item block, so it adds
            // its own entries at this point; those entries must not reuse any key used here,
            // because duplicate keys in a lazy list throw.
            contactItem(
                order = order,
                uiState = state,
                context = context,
                onEditContact = onAction,
                viewModel = orderViewModel
            )
        }

        // Status display
        lazyListScope.item(key = "status") {
            // Case index 0 picks the status view; the same renderer draws the address with 1 and
            // the priority with 2 further down.
            OrderDetailSections(
                order = order,
                uiState = state,
                editor = orderViewModel,
                caseIndex = 0
            )(this, currentComposer, 0)
        }

        // Order metadata
        lazyListScope.run {
            // Both dictation inputs pass through unchanged: repository as descriptionInput and
            // settings as faultInput.
            orderDataItem(
                uiState = state,
                order = order,
                viewModel = orderViewModel,
                descriptionInput = repository,
                faultInput = settings
            )
        }

        // Customer selection
        lazyListScope.item(key = "kunde") {
            // Mode 5 renders the customer picker; OrderSectionItem below is used again with its
            // default mode 0 for positions, 1 for times, 2 for delivery notes, 3 for invoices and
            // 4 for saving.
            OrderSectionItem(
                state = state,
                viewModel = orderViewModel,
                mode = 5
            )
        }

        // Scheduled dates/times
        lazyListScope.run {
            // The picker flags go in as MutableState so the schedule entries can open and close
            // the pickers themselves.
            scheduleItem(
                uiState = state,
                order = order,
                viewModel = orderViewModel,
                showDatePicker = dateState,
                showTimePicker = timeState
            )
        }

        // Address fields
        lazyListScope.item(key = "adresse") {
            OrderDetailSections(
                uiState = state,
                order = order,
                editor = orderViewModel,
                caseIndex = 1
            )(this, currentComposer, 0)
        }

        // Priority
        lazyListScope.item(key = "prioritaet") {
            OrderDetailSections(
                uiState = state,
                order = order,
                editor = orderViewModel,
                caseIndex = 2
            )(this, currentComposer, 0)
        }

        // Positions section
        lazyListScope.item(key = "positionen") {
            // The mode is left out, so the default 0 picks the positions list.
            OrderSectionItem(
                state = state,
                viewModel = orderViewModel
            )
        }

        // Apply times
        lazyListScope.item(key = "zeiten-uebernehmen") {
            OrderSectionItem(
                state = state,
                viewModel = orderViewModel,
                mode = 1
            )
        }

        // Totals
        lazyListScope.item(key = "summen") {
            ScreenContentLambda(
                state,
                15
            )(this, currentComposer, 0)
        }

        // Documents / Belege
        lazyListScope.item(key = "belege") {
            // Only this entry gets the document action and callback.
            ScanContentLambda(
                third = state,
                first = belegeAction,
                second = belegeCallback,
                variant = 4
            )(this, currentComposer, 0)
        }

        // Delivery notes
        lazyListScope.item(key = "lieferschein") {
            OrderSectionItem(
                state = state,
                viewModel = orderViewModel,
                mode = 2
            )
        }

        // Invoices
        lazyListScope.item(key = "rechnung") {
            OrderSectionItem(
                state = state,
                viewModel = orderViewModel,
                mode = 3
            )
        }

        // Save button
        lazyListScope.item(key = "speichern") {
            OrderSectionItem(
                state = state,
                viewModel = orderViewModel,
                mode = 4
            )
        }
        // The stable string keys let the list keep each entry's scroll position and state across
        // recompositions.
        return Unit
    }
}
