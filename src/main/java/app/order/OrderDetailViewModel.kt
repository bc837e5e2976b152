package app.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.ArticleDao
import app.database.dao.CompanyDao
import app.database.dao.CustomerDao
import app.database.dao.DatabaseMarker
import app.database.dao.DeliveryNoteDao
import app.database.dao.DocumentDao
import app.database.dao.EmptyMarker
import app.database.dao.InvoiceDao
import app.database.dao.SignatureDao
import app.demo.CoroutineTaskLambda
import app.numbering.DocumentNumberService
import app.security.DeviceStore
import app.timetracking.TimeTransferPlan
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Der ViewModel bündelt den Ablauf und trennt dadurch die reine Darstellung von der Zustandsveränderung.
class OrderDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val orderDao: EmptyMarker,
    val articleDao: ArticleDao,
    val customerDao: CustomerDao,
    val deliveryNoteDao: DeliveryNoteDao,
    val invoiceDao: InvoiceDao,
    val companyDao: CompanyDao,
    val documentDao: DocumentDao,
    val signatureDao: SignatureDao,
    val documentNumberService: DocumentNumberService,
    val deviceIdentity: DeviceStore,
    val timeEntryDao: DatabaseMarker
) : ViewModel() {

    val state = MutableStateFlow(OrderDetailUiState())

    val selections = MutableStateFlow(TimeTransferPlan())

    /**
     * Upstream collection stops 5 s after the last subscriber leaves, so a short gap such as a
     * configuration change keeps the combine running.
     */
    val combinedState = combine(state, selections, CoroutineTaskLambda(3, null, 8))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), OrderDetailUiState())

    init {
        // A missing "orderId" argument becomes an empty string, which the check below treats like
        // a new order.
        val orderId: String = savedStateHandle.get<String>("orderId").orEmpty()
        // The details loader starts for every id, including blank and "neu".
        viewModelScope.launch(block = OrderDetailsLoader(this, orderId, null))
        // Ein neuer Auftrag hat noch keine gespeicherten Daten, die beobachtet werden könnten.
        if (orderId.isNotBlank() && orderId != "neu") {
            viewModelScope.launch(block = DocumentFlowCollector(this, orderId, null))
            viewModelScope.launch(block = PositionFlowCollector(this, orderId, null))
            viewModelScope.launch(block = OrderObserver(this, orderId, null))
        }
        viewModelScope.launch(block = InitialLoadCoroutine(this, null))
    }

    // Ein unterschriebener Auftrag bleibt unverändert; statt der Änderung erscheint ein Hinweis.
    fun updateState(update: (OrderDetailUiState) -> OrderDetailUiState) {
        // The signed check runs inside update against the value being replaced, so a concurrent
        // signing is seen before the change applies.
        state.update { current ->
            if (current.isSignedOrShipped) {
                current.copy(message = "Der Auftrag ist unterschrieben. Er ist damit abgeschlossen und kann nicht mehr geändert werden.")
            } else update(current)
        }
    }

    fun sign() {
        val current = state.value
        // Without a loaded order, signing does nothing.
        val order = current.order ?: return
        // Signing again starts no second save; the note text is cleared and the notice shown
        // instead.
        if (current.isSignedOrShipped) {
            state.update {
                it.copy(noteText = "", message = "Der Auftrag ist unterschrieben. Er ist damit abgeschlossen und kann nicht mehr geändert werden.")
            }
            return
        }
        // The state snapshot read above is handed to the save job; later edits are not part of it.
        viewModelScope.launch(block = OrderSaveJob(order, null, current, this))
    }

    fun updateAddress(street: String, postalCode: String, city: String) {
        // Going through updateState, address edits are refused once the order is signed.
        updateState { it.copy(street = street, postalCode = postalCode, city = city, message = "") }
    }

    fun updateText(text: String) {
        // Note text skips the signed check and stays editable; sign() clears it for an already
        // signed order.
        state.update { it.copy(noteText = text, message = "") }
    }

    companion object
}
