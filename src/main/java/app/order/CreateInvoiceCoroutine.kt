/*
 * Builds an invoice for an order and stores it. It takes an invoice number, converts the positions
 * of the passed state to snapshots, and copies the customer and the net, VAT and gross totals from
 * the order entity. The invoice is inserted first. Then a single state update reloads the order's
 * invoices, previews the next invoice number and sets a success message that includes the issued
 * number.
 */
package app.order

import app.util2.toSnapshot
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.InvoiceStatus
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime

/**
 * Creates a draft invoice from the order and the positions of the given state,
 * then reloads the order's invoices and the next free number.
 */
internal suspend fun OrderDetailViewModel.createInvoice(order: OrderEntity, snapshot: OrderDetailUiState) {
    val now = System.currentTimeMillis()
    val number = documentNumberService.issueNumber(DocumentNumberType.INVOICE)
    val positions = snapshot.positions.map { toSnapshot(it) }
    // Every invoice created here starts in DRAFT status with a fixed 14-day payment term.
    // createdAt and updatedAt share the millisecond value read above.
    val invoice = InvoiceEntity(
        Ids.newUuid(),
        number,
        order.uuid,
        order.customerId,
        positions,
        order.totalNet,
        order.totalVat,
        order.totalGross,
        InvoiceStatus.DRAFT,
        LocalDateTime.now(),
        paymentTermDays = 14,
        createdAt = now,
        updatedAt = now,
        originDeviceId = deviceIdentity.deviceId(),
    )
    invoiceDao.insert(invoice)
    state.update {
        it.copy(
            invoices = invoiceDao.getByOrder(order.uuid),
            nextInvoiceNumber = documentNumberService.previewNumber(DocumentNumberType.INVOICE),
            message = "Rechnung $number wurde erstellt.",
            errorText = "",
        )
    }
}
