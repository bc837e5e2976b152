/*
 * Holds everything the order detail screen shows as one immutable value. This covers the loaded
 * order with its positions, customer, delivery notes, invoices, documents and signatures, the
 * article and customer lists, the upcoming numbers, messages and the time transfer plan. Changes
 * produce copies, as the update classes and UiStateEmitter do. The derived getters read the order
 * or customer with empty or default fallbacks, so the screen can render before anything is loaded.
 */
package app.order

import app.format.Formats
import app.timetracking.TimeTransferPlan
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus

data class OrderDetailUiState(
    val order: OrderEntity? = null,
    val positions: List<OrderPositionEntity> = emptyList(),
    val customer: CustomerEntity? = null,
    val deliveryNotes: List<DeliveryNoteEntity> = emptyList(),
    val invoices: List<InvoiceEntity> = emptyList(),
    val documents: List<DocumentEntity> = emptyList(),
    val signatures: List<SignatureEntity> = emptyList(),
    val isNew: Boolean = false,
    val isSmallBusiness: Boolean = false,
    val defaultVatRate: Double = 19.0,
    val articles: List<ArticleEntity> = emptyList(),
    val customers: List<CustomerEntity> = emptyList(),
    val nextOrderNumber: String = "",
    val nextDeliveryNoteNumber: String = "",
    val nextInvoiceNumber: String = "",
    val message: String = "",
    val errorText: String = "",
    val transferPlan: TimeTransferPlan = TimeTransferPlan(),
    val noteText: String = "",
    val dictationMessage: String = "",
    val busy: Boolean = false,
) {
    /** True only for SIGNED or SHIPPED; false while no order is loaded. */
    val isSignedOrShipped: Boolean
        get() = order?.let { it.status == OrderStatus.SIGNED || it.status == OrderStatus.SHIPPED } ?: false
    /**
     * isSigned, error, nextNumber and catalog are further names that return existing values
     * unchanged.
     */
    val isSigned: Boolean get() = isSignedOrShipped
    val error: String get() = errorText
    val nextNumber: String get() = nextOrderNumber
    /**
     * With no order loaded, the status reads OPEN and the priority reads NORMAL.
     */
    val status: OrderStatus get() = order?.status ?: OrderStatus.OPEN
    val priority: OrderPriority get() = order?.priority ?: OrderPriority.NORMAL
    val customerName: String get() = customer?.name.orEmpty()
    /**
     * These contact fields come from the order itself, not from the customer record.
     */
    val street: String get() = order?.street.orEmpty()
    val postalCode: String get() = order?.postalCode.orEmpty()
    val city: String get() = order?.city.orEmpty()
    val phone: String get() = order?.contactPhone.orEmpty()

    /** "Straße, PLZ Ort", empty without a street or place. */
    val address: String
        get() = listOf(street, "$postalCode $city".trim()).filter { it.isNotBlank() }.joinToString(", ")
    val title: String get() = order?.title.orEmpty()
    val description: String get() = order?.description.orEmpty()
    val faultDescription: String get() = order?.faultDescription.orEmpty()
    val internalNotes: String get() = order?.notes.orEmpty()
    /**
     * A missing order gives a 0.0 discount.
     */
    val discountPercent: Double get() = order?.discountPercent ?: 0.0
    val catalog: List<ArticleEntity> get() = articles
    /**
     * Each total is formatted by Formats.formatMoney, so without an order the screen shows
     * formatted zeros rather than blanks.
     */
    val netTotal: String get() = Formats.formatMoney(order?.totalNet ?: 0.0)
    val vatTotal: String get() = Formats.formatMoney(order?.totalVat ?: 0.0)
    val grossTotal: String get() = Formats.formatMoney(order?.totalGross ?: 0.0)

    /** A small business (§ 19 UStG) shows no VAT line. */
    val showVat: Boolean get() = !isSmallBusiness
}

/** A copy with only the message changed (the compiled callers' copy with every other field kept). */
fun OrderDetailUiState.withMessage(text: String) = copy(message = text)

/** The same state under its other name. */
typealias AuftragDetailUiState = OrderDetailUiState
