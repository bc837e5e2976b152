/*
 * Adds the cards of an order screen to a lazy list, one `item` per extension function: the
 * handbook card, the on-site contact section, the editable order data and the appointment. Each
 * card reads the possibly null order and the current `uiState`. User edits go back through
 * `OrderDetailViewModel` callbacks. Both data cards turn read-only once `isSigned` is true. The
 * address and phone actions hand off to other apps. When no app can handle them, they write an
 * `errorText` into the view model state and clear `message`.
 */
package app.forms

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.handbook.HandbookActions
import app.handbook.HandbookController
import app.handbook.HandbookExporter
import app.channel.openUri
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import app.order.ui.DictationInput
import app.ui.components.SectionCard
import app.util2.OnSiteSection
import app.util2.OrderDataSection
import app.util2.AppointmentSection
import de.norvoto.pro.core.database.entity.OrderEntity

/** Karte zum gesamten Handbuch. */
internal fun LazyListScope.handbookItem(
    onOpen: () -> Unit,
    exporter: HandbookExporter,
    controller: HandbookController,
    onShare: (String, String) -> Unit,
    dialogState: MutableState<Boolean>,
) {
    item {
        SectionCard(
            title = "Das ganze Handbuch",
            subtitle = "Mit Inhaltsverzeichnis, zum Nachschlagen und zum Weitergeben",
        ) {
            // Every argument is passed through to `HandbookActions` unchanged, so this card only
            // adds the title and subtitle around it.
            HandbookActions(onOpen, exporter, controller, onShare, dialogState)
        }
    }
}

/** Kontaktbereich eines Auftrags: Adresse und Telefon nur, wenn vorhanden. */
internal fun LazyListScope.contactItem(
    order: OrderEntity?,
    context: Context,
    uiState: State<OrderDetailUiState>,
    viewModel: OrderDetailViewModel,
    onEditContact: () -> Unit,
) {
    item {
        // An address counts as present if any one of street, postal code or city is non-blank. For
        // example, street "" and city "Köln" gives true. A null order gives false, because each
        // safe call yields null and `isNullOrBlank` is true for null.
        val hasAddress = !order?.street.isNullOrBlank() ||
            !order?.postalCode.isNullOrBlank() ||
            !order?.city.isNullOrBlank()
        val hasPhone = !order?.contactPhone.isNullOrBlank()
        // The two action lambdas capture `context` and the order at composition time and run the
        // private helpers below only when tapped.
        OnSiteSection(
            hasAddress,
            hasPhone,
            { openNavigation(context, order, viewModel, uiState) },
            { callContact(context, order, viewModel) },
            onEditContact,
        )
    }
}

/** Auftragsdaten (Titel, Beschreibung, Fehlerbild, Notizen) zum Bearbeiten. */
internal fun LazyListScope.orderDataItem(
    order: OrderEntity?,
    viewModel: OrderDetailViewModel,
    descriptionInput: DictationInput,
    faultInput: DictationInput,
    uiState: State<OrderDetailUiState>,
) {
    item {
        // Once the order is signed, its fields can no longer be edited; `scheduleItem` applies the
        // same rule.
        val editable = !uiState.value.isSigned
        // A null order shows empty strings in every field. The description input's message wins
        // when both inputs report one, and the result is "" when both are blank.
        OrderDataSection(
            editable,
            order?.title ?: "",
            order?.description ?: "",
            order?.faultDescription ?: "",
            order?.notes ?: "",
            { viewModel.onTitleChange(it) },
            { viewModel.onDescriptionChange(it) },
            { viewModel.onFaultChange(it) },
            viewModel::onNoteChange,
            descriptionInput.action,
            faultInput.action,
            // erste nicht leere Meldung der beiden Eingaben
            listOf(descriptionInput.message, faultInput.message)
                .filter { it.isNotBlank() }
                .firstOrNull() ?: "",
        )
    }
}

/** Terminbereich eines Auftrags. */
internal fun LazyListScope.scheduleItem(
    order: OrderEntity?,
    viewModel: OrderDetailViewModel,
    showDatePicker: MutableState<Boolean>,
    showTimePicker: MutableState<Boolean>,
    uiState: State<OrderDetailUiState>,
) {
    item {
        val editable = !uiState.value.isSigned
        // The date and time callbacks only set the shared flags to true. Showing the pickers
        // depends on whoever observes those flags.
        AppointmentSection(
            editable,
            order?.scheduledAt,
            { showDatePicker.value = true },
            { showTimePicker.value = true },
            { viewModel.onClearSchedule() },
        )
    }
}

/** Opens the order's address in a maps app (geo:); if none is installed, the screen says so. */
private fun openNavigation(context: Context, order: OrderEntity?, viewModel: OrderDetailViewModel, uiState: State<OrderDetailUiState>) {
    // A null order does nothing, even though the address itself comes from `uiState` rather than
    // the order.
    if (order == null) return
    // `Uri.encode` escapes the address for the query part. For example, "Hauptstr 1, Köln" becomes
    // "Hauptstr%201%2C%20K%C3%B6ln".
    val result = openUri(context, "geo:0,0?q=" + Uri.encode(uiState.value.address))
    // Clearing `message` makes sure only the error is shown, not a stale success text.
    if (!result.success) viewModel.updateState { it.copy(errorText = result.message, message = "") }
}

/** Dials the order's contact number (tel:); if no phone app is installed, the screen says so. */
private fun callContact(context: Context, order: OrderEntity?, viewModel: OrderDetailViewModel) {
    // The call returns silently when there is no order or its phone is blank.
    val phone = order?.contactPhone?.takeIf { it.isNotBlank() } ?: return
    try {
        // `ACTION_DIAL` only pre-fills the dialer and does not place the call.
        // `FLAG_ACTIVITY_NEW_TASK` lets this start from a context that is not an Activity.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // This is thrown when no installed app handles the dial intent.
        viewModel.updateState { it.copy(errorText = "Für diese Aktion ist auf dem Gerät kein Programm installiert.", message = "") }
    }
}
