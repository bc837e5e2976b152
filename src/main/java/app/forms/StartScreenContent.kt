package app.forms

import android.content.Context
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
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import app.order.ui.OrderInputHandler
import app.ui.components.SectionCard
import app.util2.ContactSection
import app.util2.OrderDataSection
import app.util2.ScheduleSection
import de.norvoto.pro.core.database.entity.OrderEntity

/**
 * Inhalt der Startseite innerhalb des Scaffolds: eine Liste, die den
 * Innenabstand des Scaffolds übernimmt.
 */
@Composable
internal fun StartScreenBody(
    innerPadding: PaddingValues,
    viewModel: StartViewModel,
    uiState: State<StartUiState>,
    tiles: List<Tile>,
    onOpenCompany: () -> Unit,
    onOpenErststart: () -> Unit,
) {
    // Scaffold padding goes on the list itself so it stays clear of the bars. contentPadding adds
    // 16 dp inside the scroll area, so the first and last items keep their margin while scrolling.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        startScreenItems(viewModel, uiState, tiles, onOpenCompany, onOpenErststart)
    }
}

/** Karte zum gesamten Handbuch. */
internal fun LazyListScope.handbookItem(
    onOpen: () -> Unit,
    exporter: HandbookExporter,
    controller: HandbookController,
    onShare: (String, String) -> Unit,
    dialogState: MutableState<Boolean>,
) {
    // Adds exactly one list item; the caller owns the dialog flag.
    item {
        SectionCard(
            title = "Das ganze Handbuch",
            subtitle = "Mit Inhaltsverzeichnis, zum Nachschlagen und zum Weitergeben",
        ) {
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
        // Any one of street, postal code or city counts as an address. With no order, both flags
        // are false, because isNullOrBlank is true for null.
        val hasAddress = !order?.street.isNullOrBlank() ||
            !order?.postalCode.isNullOrBlank() ||
            !order?.city.isNullOrBlank()
        val hasPhone = !order?.contactPhone.isNullOrBlank()
        ContactSection(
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
    descriptionInput: OrderInputHandler,
    faultInput: OrderInputHandler,
    uiState: State<OrderDetailUiState>,
) {
    item {
        // isLocked is read inside the item, so a lock change recomposes it and turns editing off.
        val editable = !uiState.value.isLocked
        // A null order shows as empty fields. For the message, the description input wins if both
        // have one; if neither has one, an empty string is passed.
        OrderDataSection(
            editable,
            order?.title ?: "",
            order?.description ?: "",
            order?.faultDescription ?: "",
            order?.notes ?: "",
            { viewModel.setTitle(it) },
            { viewModel.setDescription(it) },
            { viewModel.setFaultDescription(it) },
            viewModel::setNotes,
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
        val editable = !uiState.value.isLocked
        // scheduledAt is null when there is no order. The pickers open only by setting the
        // caller's state flags.
        ScheduleSection(
            editable,
            order?.scheduledAt,
            { showDatePicker.value = true },
            { showTimePicker.value = true },
            { viewModel.clearSchedule() },
        )
    }
}
