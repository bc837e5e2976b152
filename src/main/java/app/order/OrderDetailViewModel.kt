/*
 * Holds the order detail screen's state and turns screen input into changes of it. One
 * MutableStateFlow of OrderDetailUiState is the shared store. Most field edits go through
 * updateState, which refuses any change once the order is signed or shipped. Position edits
 * reprice the line and then recalculate the order totals through withPositions. Loading, saving
 * and document work run as viewModelScope coroutines started from init and from actions such as
 * sign, createInvoice or transferTimeEntries, several of which get the state as read at call time.
 * The screen reads combinedState and collects documentRequests to open or share a file.
 */
package app.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.ArticleDao
import app.database.dao.CompanyDao
import app.database.dao.CustomerDao
import app.database.dao.DeliveryNoteDao
import app.database.dao.DocumentDao
import app.database.dao.InvoiceDao
import app.database.dao.OrderDao
import app.database.dao.SignatureDao
import app.database.dao.TimeEntryDao
import app.demo.CoroutineTaskLambda
import app.numbering.DocumentNumberService
import app.security.DeviceStore
import app.timetracking.TimeTransferPlan
import android.location.Location
import app.channel.computeItemTotal
import app.format.Formats
import app.numbering.PriceLine
import app.order.deleteDeliveryNote as softDeleteDeliveryNote
import app.order.deleteInvoice as softDeleteInvoice
import app.util2.recalculateOrder
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.InvoiceStatus
import de.norvoto.pro.core.database.model.OrderStatus
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Der ViewModel bündelt den Ablauf und trennt dadurch die reine Darstellung von der Zustandsveränderung.
class OrderDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val orderDao: OrderDao,
    val articleDao: ArticleDao,
    val customerDao: CustomerDao,
    val deliveryNoteDao: DeliveryNoteDao,
    val invoiceDao: InvoiceDao,
    val companyDao: CompanyDao,
    val documentDao: DocumentDao,
    val signatureDao: SignatureDao,
    val documentNumberService: DocumentNumberService,
    val deviceIdentity: DeviceStore,
    val timeEntryDao: TimeEntryDao
) : ViewModel() {

    /**
     * Shared store for every edit below; OrderEditLambda and actions such as sign read state.value
     * directly as their snapshot.
     */
    val state = MutableStateFlow(OrderDetailUiState())

    /**
     * Time-transfer selections live outside state, so changing them bypasses the signed-order
     * check in updateState.
     */
    val selections = MutableStateFlow(TimeTransferPlan())

    /**
     * Each change of either flow runs both latest values through CoroutineTaskLambda(8). The
     * shared result starts as an empty OrderDetailUiState and stays active for 5 seconds after the
     * last subscriber leaves.
     */
    val combinedState = combine(state, selections) { s, plan -> CoroutineTaskLambda(8)(s, plan) as OrderDetailUiState }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), OrderDetailUiState())

    init {
        // A missing orderId becomes an empty string, which, like "neu", skips the three observers
        // below; the two loaders run in every case.
        val orderId: String = savedStateHandle.get<String>("orderId").orEmpty()
        viewModelScope.launch { OrderDetailsLoader(this@OrderDetailViewModel, orderId).load() }
        // Ein neuer Auftrag hat noch keine gespeicherten Daten, die beobachtet werden könnten.
        if (orderId.isNotBlank() && orderId != "neu") {
            viewModelScope.launch { DocumentFlowCollector(this@OrderDetailViewModel, orderId).run() }
            viewModelScope.launch { PositionFlowCollector(this@OrderDetailViewModel, orderId).run() }
            viewModelScope.launch { OrderObserver(this@OrderDetailViewModel, orderId).run() }
        }
        viewModelScope.launch { InitialLoadCoroutine(this@OrderDetailViewModel).load() }
    }

    // Ein unterschriebener Auftrag bleibt unverändert; statt der Änderung erscheint ein Hinweis.
    fun updateState(update: (OrderDetailUiState) -> OrderDetailUiState) {
        // The signed check runs inside update, which retries on a concurrent write, so the check
        // and the change always see the same state; on a signed order the passed lambda is never
        // called.
        state.update { current ->
            if (current.isSignedOrShipped) {
                current.copy(message = "Der Auftrag ist unterschrieben. Er ist damit abgeschlossen und kann nicht mehr geändert werden.")
            } else update(current)
        }
    }

    fun sign() {
        // Works on a snapshot, so an edit arriving after this read is not part of what
        // OrderSaveJob gets.
        val current = state.value
        val order = current.order ?: return
        // On a signed order any typed note text is discarded along with showing the notice.
        if (current.isSignedOrShipped) {
            state.update {
                it.copy(noteText = "", message = "Der Auftrag ist unterschrieben. Er ist damit abgeschlossen und kann nicht mehr geändert werden.")
            }
            return
        }
        viewModelScope.launch { OrderSaveJob(order, current, this@OrderDetailViewModel) }
    }

    fun updateAddress(street: String, postalCode: String, city: String) {
        // Goes through updateState, so the address is frozen once signed; a missing order stays
        // null.
        updateState { it.copy(order = it.order?.copy(street = street, postalCode = postalCode, city = city), message = "") }
    }

    fun updateText(text: String) {
        // Writes state directly, so note text can still change on a signed order; sign then clears
        // it.
        state.update { it.copy(noteText = text, message = "") }
    }

    /**
     * Saving and signing share one path, so save also refuses a signed order.
     */
    fun save() = sign()

    /**
     * Without an order the state is returned as is; otherwise both message and errorText are
     * cleared with the change.
     */
    private fun editOrder(change: (OrderEntity) -> OrderEntity) =
        updateState { s -> s.order?.let { s.copy(order = change(it), message = "", errorText = "") } ?: s }

    // Order totals follow every change of the positions or the discount.
    private fun withPositions(s: OrderDetailUiState, positions: List<OrderPositionEntity>, order: OrderEntity? = s.order) =
        s.copy(positions = positions, order = order?.let { recalculateOrder(it, positions, s.isSmallBusiness) }, message = "", errorText = "")

    /**
     * Writes state directly, so the error also shows on a signed order, and it clears any notice.
     */
    private fun showError(text: String) = state.update { it.copy(errorText = text, message = "") }

    fun onStatusChange(status: OrderStatus) = editOrder { it.copy(status = status) }
    fun onTitleChange(text: String) = editOrder { it.copy(title = text) }
    fun onDescriptionChange(text: String) = editOrder { it.copy(description = text) }
    fun onFaultChange(text: String) = editOrder { it.copy(faultDescription = text) }
    fun onNoteChange(text: String) = editOrder { it.copy(notes = text) }
    fun onStreetChange(text: String) = editOrder { it.copy(street = text) }
    fun onCityChange(text: String) = editOrder { it.copy(city = text) }
    fun onPostalCodeChange(text: String) = editOrder { it.copy(postalCode = text) }
    fun onPhoneChange(text: String) = editOrder { it.copy(contactPhone = text) }
    fun onClearSchedule() = editOrder { it.copy(scheduledAt = null) }

    // A date without a time keeps the set time or takes 9:00, the time picker's start value.
    fun onScheduleDateChange(date: LocalDate) =
        editOrder { it.copy(scheduledAt = date.atTime(it.scheduledAt?.toLocalTime() ?: LocalTime.of(9, 0))) }

    /**
     * Without a schedule the date is today by the system clock, so 14:30 on an unscheduled order
     * gives today at 14:30; otherwise the stored date is kept. A date change likewise keeps a
     * stored 14:30.
     */
    fun onScheduleTimeChange(time: LocalTime) =
        editOrder { it.copy(scheduledAt = (it.scheduledAt?.toLocalDate() ?: LocalDate.now()).atTime(time)) }

    // Dictated text is appended to what is already there.
    fun onFaultDictated(text: String) = editOrder { it.copy(faultDescription = joinText(it.faultDescription, text)) }

    /**
     * The notes joined are those of the order inside the state being edited.
     */
    fun onNoteDictated(current: OrderDetailUiState, text: String) = editOrder { it.copy(notes = joinText(it.notes, text)) }

    /**
     * Blank parts are dropped before joining: "" plus "Leck" gives "Leck", "A" plus "B" gives "A
     * B", and two blanks give "".
     */
    private fun joinText(old: String, added: String) = listOf(old, added).filter { it.isNotBlank() }.joinToString(" ")

    // The customer's address and phone fill the service address where it is still empty.
    fun onCustomerSelected(customer: CustomerEntity) = updateState { s ->
        s.copy(
            customer = customer,
            order = s.order?.let {
                // customerId always switches to the new customer, while a field already filled
                // stays; only blank street, postal code, city or phone take the customer's value.
                it.copy(
                    customerId = customer.uuid,
                    street = it.street.ifBlank { customer.street },
                    postalCode = it.postalCode.ifBlank { customer.postalCode },
                    city = it.city.ifBlank { customer.city },
                    contactPhone = it.contactPhone.ifBlank { customer.phone },
                )
            },
            message = "",
        )
    }

    fun onLocation(location: Location?) {
        lastLocation = location
    }

    var lastLocation: Location? = null

    // A scanned code adds the article with this barcode or article number once.
    fun onBarcodeScanned(code: String) {
        // The first article in the loaded list whose barcode or article number equals the code
        // exactly wins.
        val article = state.value.articles.firstOrNull { it.barcode == code || it.articleNumber == code }
        if (article == null) showError("Zum Code $code gibt es keinen Artikel.")
        else updateState(AddArticleUpdate(article, 1.0, this))
    }

    fun onAddCatalogItem(article: ArticleEntity, quantityText: String) {
        // Only a positive quantity passes; zero or a negative value shows an error and adds
        // nothing.
        val quantity = Formats.parseDecimal(quantityText)
        if (quantity <= 0.0) showError("Bitte eine Menge größer als null eintragen.")
        else updateState(AddArticleUpdate(article, quantity, this))
    }

    fun onAddHours(hoursText: String, rateText: String) {
        // Only the hours are checked; the rate is passed on as parsed.
        val hours = Formats.parseDecimal(hoursText)
        if (hours <= 0.0) showError("Bitte eine Stundenzahl größer als null eintragen.")
        else updateState(AddWorkTimeUpdate(hours, Formats.parseDecimal(rateText), this))
    }

    fun onAddFreePosition(name: String, quantityText: String, unit: String, priceText: String, vatText: String) {
        // Quantity must be positive; price and VAT rate are not checked, and a blank unit becomes
        // "Stk".
        val quantity = Formats.parseDecimal(quantityText)
        if (quantity <= 0.0) showError("Bitte eine Menge größer als null eintragen.")
        else updateState(AddFreeTextUpdate(name, quantity, unit.ifBlank { "Stk" }, Formats.parseDecimal(priceText), Formats.parseDecimal(vatText), this))
    }

    // Quantity and discount are typed text; the position and the order are priced again.
    fun onPositionChange(position: OrderPositionEntity, quantityText: String, discountText: String) =
        onPositionChange(position.uuid, Formats.parseDecimal(quantityText), Formats.parseDecimal(discountText))

    /**
     * Discount is clamped, so 120 becomes 100 and -5 becomes 0; quantity is taken as given.
     */
    fun onPositionChange(id: String, quantity: Double, discount: Double) = updateState { s ->
        withPositions(s, s.positions.map {
            // Only the position with this id is repriced; all others keep their stored totals
            // before the order is recalculated.
            if (it.uuid != id) it
            else repriced(it.copy(quantity = quantity, discountPercent = discount.coerceIn(0.0, 100.0)), s.isSmallBusiness)
        })
    }

    internal fun repriced(position: OrderPositionEntity, smallBusiness: Boolean): OrderPositionEntity {
        // Net, tax and gross come from computeItemTotal for this one line, using the order's
        // small-business flag.
        val totals = computeItemTotal(PriceLine(position.quantity, position.unitNetPrice, position.discountPercent, position.vatRate), smallBusiness)
        // updatedAt is stamped with the current epoch milliseconds.
        return position.copy(netTotal = totals.net, vatAmount = totals.tax, grossTotal = totals.gross, updatedAt = System.currentTimeMillis())
    }

    fun onRemovePosition(position: OrderPositionEntity) = removePosition(position.uuid)

    // A stored position is marked deleted at once; the totals follow the shorter list.
    fun removePosition(id: String) {
        // An id not in the list ends here without any change or message.
        val removed = state.value.positions.firstOrNull { it.uuid == id } ?: return
        // On a signed order the no-op update leaves everything but the notice, which updateState
        // sets.
        if (state.value.isSignedOrShipped) return updateState { it }
        // The position leaves the list first and the order totals are recalculated from the rest.
        updateState { s -> withPositions(s, s.positions.filterNot { it.uuid == id }) }
        // isNew is read after the update; for a new order nothing is written, for a stored one the
        // removed position is upserted with isDeleted set and a fresh updatedAt.
        if (!state.value.isNew) viewModelScope.launch {
            orderDao.upsertPositions(listOf(removed.copy(isDeleted = true, updatedAt = System.currentTimeMillis())))
        }
    }

    /**
     * The discount is clamped to 0..100, so "150" gives 100; with no order the order stays null.
     */
    fun onDiscountChange(text: String) = updateState { s ->
        withPositions(s, s.positions, s.order?.copy(discountPercent = Formats.parseDecimal(text).coerceIn(0.0, 100.0)))
    }

    // Opening and sharing need an activity; the screen takes the request from here.
    val documentRequests = MutableSharedFlow<Pair<DocumentEntity, Boolean>>(extraBufferCapacity = 1)

    fun openDocument(document: DocumentEntity) {
        // false means open and true means share; with no collector the request is dropped, and
        // tryEmit also drops it when the one-slot buffer is still full.
        documentRequests.tryEmit(document to false)
    }

    fun shareDocument(document: DocumentEntity) {
        documentRequests.tryEmit(document to true)
    }

    fun createDeliveryNote() {
        val current = state.value
        val order = current.order ?: return
        // A list without positions gets a notice and no coroutine; otherwise the snapshot read
        // above is handed over.
        if (current.positions.isEmpty()) state.update { it.copy(message = "Ein Lieferschein braucht mindestens eine Position.") }
        else viewModelScope.launch { createDeliveryNote(order, current) }
    }

    fun createInvoice() {
        val current = state.value
        val order = current.order ?: return
        // Same rule as for the delivery note: an empty position list only sets a notice.
        if (current.positions.isEmpty()) state.update { it.copy(message = "Eine Rechnung braucht mindestens eine Position.") }
        else viewModelScope.launch { createInvoice(order, current) }
    }

    fun setInvoiceStatus(invoiceId: String, status: InvoiceStatus) {
        // The work runs in viewModelScope and the caller gets no result.
        viewModelScope.launch { InvoiceStatusLoader(this@OrderDetailViewModel, invoiceId, status) }
    }

    // The invoice status as the UI's InvoiceStatusChangeHandler saves it (in its own scope).
    suspend fun saveInvoiceStatus(invoiceId: String, status: InvoiceStatus) = InvoiceStatusLoader(this, invoiceId, status)

    fun deleteDeliveryNote(id: String) {
        // The import alias makes this the package-level deleteDeliveryNote of app.order; called by
        // its plain name it would resolve to this member instead.
        viewModelScope.launch { softDeleteDeliveryNote(id) }
    }

    fun deleteInvoice(id: String) {
        // Same alias reason as for delivery notes, here for the package-level deleteInvoice.
        viewModelScope.launch { softDeleteInvoice(id) }
    }

    // Unbilled time entries become TIME positions of the saved order at this hourly rate and VAT rate.
    fun transferTimeEntries(order: OrderEntity, rate: Double, vatRate: Double, snapshot: OrderDetailUiState) {
        // The caller passes the snapshot; the transfer does not read state at launch.
        viewModelScope.launch { TimeEntryTransfer(this@OrderDetailViewModel, order, rate, vatRate, snapshot) }
    }

    companion object
}
