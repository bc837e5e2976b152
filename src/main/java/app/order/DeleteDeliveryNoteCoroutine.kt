package app.order

import kotlinx.coroutines.flow.update

/**
 * Marks the delivery note as deleted and reloads the delivery notes of the current order.
 */
internal suspend fun OrderDetailViewModel.deleteDeliveryNote(deliveryNoteUuid: String) {
    deliveryNoteDao.softDelete(System.currentTimeMillis(), deliveryNoteUuid)
    // Without a loaded order, the note stays deleted but the list is not reloaded.
    val orderUuid = state.value.order?.uuid ?: return
    state.update {
        it.copy(
            deliveryNotes = deliveryNoteDao.getByOrder(orderUuid),
            message = "Der Lieferschein wurde gelöscht.",
        )
    }
}
