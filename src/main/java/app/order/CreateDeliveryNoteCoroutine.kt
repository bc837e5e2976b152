/*
 * Builds a delivery note for an order and stores it. It takes a delivery-note number, converts the
 * positions of the passed state to snapshots, and copies the customer and totals from the order
 * entity. After the insert it updates the view model state with the order's reloaded delivery
 * notes, the previewed next number and a success message. The insert comes first, so the reloaded
 * list includes the new note.
 */
package app.order

import app.util2.toSnapshot
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.Ids
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime

/**
 * Creates a delivery note from the order and the positions of the given state,
 * then reloads the order's delivery notes and the next free number.
 */
internal suspend fun OrderDetailViewModel.createDeliveryNote(order: OrderEntity, snapshot: OrderDetailUiState) {
    // A single clock reading serves as both createdAt and updatedAt, so the two match. The
    // document date below is taken by a separate LocalDateTime.now() call.
    val now = System.currentTimeMillis()
    val number = documentNumberService.issueNumber(DocumentNumberType.DELIVERY_NOTE)
    val positions = snapshot.positions.map { toSnapshot(it) }
    val deliveryNote = DeliveryNoteEntity(
        Ids.newUuid(),
        number,
        order.uuid,
        order.customerId,
        positions,
        order.totalNet,
        order.totalVat,
        order.totalGross,
        LocalDateTime.now(),
        createdAt = now,
        updatedAt = now,
        originDeviceId = deviceIdentity.deviceId(),
    )
    deliveryNoteDao.insert(deliveryNote)
    // The DAO queries run inside the update lambda, so they run again if MutableStateFlow.update
    // retries the lambda.
    state.update {
        it.copy(
            deliveryNotes = deliveryNoteDao.getByOrder(order.uuid),
            nextDeliveryNoteNumber = documentNumberService.previewNumber(DocumentNumberType.DELIVERY_NOTE),
            message = "Lieferschein $number wurde erstellt.",
            errorText = "",
        )
    }
}
