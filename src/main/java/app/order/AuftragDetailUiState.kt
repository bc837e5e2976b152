package app.order

import app.timetracking.TimeTransferPlan
import de.norvoto.pro.core.database.entity.ArticleEntity
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.model.OrderStatus

/**
 * Immutable screen state. Each update class below returns a modified copy, and the defaults
 * describe the screen before anything is loaded.
 */
data class AuftragDetailUiState(
    val order: OrderEntity? = null,
    val positions: List<OrderPositionEntity> = emptyList(),
    val customer: CustomerEntity? = null,
    val deliveryNotes: List<DeliveryNoteEntity> = emptyList(),
    val invoices: List<InvoiceEntity> = emptyList(),
    val documents: List<DocumentEntity> = emptyList(),
    val signatures: List<SignatureEntity> = emptyList(),
    val articles: List<ArticleEntity> = emptyList(),
    val customers: List<CustomerEntity> = emptyList(),
    val isNew: Boolean = false,
    val isSmallBusiness: Boolean = false,
    val defaultVatRate: Double = 19.0,
    val nextOrderNumber: String = "",
    val nextDeliveryNoteNumber: String = "",
    val nextInvoiceNumber: String = "",
    val transferPlan: TimeTransferPlan = TimeTransferPlan(),
    val message: String = "",
    val errorText: String = ""
) {
    /**
     * True only for SIGNED or SHIPPED. It is false while no order is loaded.
     */
    val isSignedOrShipped: Boolean
        get() = order?.let { it.status == OrderStatus.SIGNED || it.status == OrderStatus.SHIPPED } ?: false
}
