/*
 * Recalculates the order's totals from the UI state's positions, then persists the order and its
 * positions through orderDao and replaces the detail state. The order number, completion time and
 * update time are settled before the single insert. The next-number preview is read only after
 * both writes.
 */
package app.order

import app.util2.recalculateOrder
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.OrderStatus

/**
 * Summen neu berechnen, Auftrag und Positionen speichern, Ansicht aktualisieren.
 */
internal suspend fun OrderSaveJob(
    order: OrderEntity,
    s: OrderDetailUiState,
    deps: OrderDetailViewModel,
) {
    val now = System.currentTimeMillis()
    // The service issues a new number only when the order has none, so saving again keeps the
    // existing number.
    val orderNumber = order.orderNumber.ifBlank { deps.documentNumberService.issueNumber(DocumentNumberType.ORDER) }
    // Read before the state is replaced (which sets isNew to false), because it picks between the
    // created and saved messages.
    val wasNew = s.isNew

    val recalculated = recalculateOrder(order, s.positions, s.isSmallBusiness)

    // Erledigungsdatum: bei COMPLETED / SIGNED / SHIPPED auf "jetzt" setzen,
    // falls nicht schon gesetzt.
    val completedAtValue = when (recalculated.status) {
        // An existing completedAt is kept; for example, a SIGNED order with no completedAt gets
        // the current time.
        OrderStatus.COMPLETED, OrderStatus.SIGNED, OrderStatus.SHIPPED ->
            recalculated.completedAt ?: now

        else -> {
            // For other statuses the value from recalculation is left as is and is not cleared.
            recalculated.completedAt
        }
    }

    val saved = recalculated.copy(
        orderNumber = orderNumber,
        completedAt = completedAtValue,
        updatedAt = now,
    )
    deps.orderDao.insert(saved)

    // Positionen speichern.
    deps.orderDao.upsertPositions(s.positions)

    // Vorschau der nächsten Auftragsnummer nachladen.
    val current = deps.state.value
    // Requested after any number was issued above, so the preview is read after that issuance.
    val previewAfter = deps.documentNumberService.previewNumber(DocumentNumberType.ORDER)
    // Replaces the whole state from the snapshot taken before the preview call and clears any
    // previous error text.
    deps.state.value = current.copy(
        order = saved,
        isNew = false,
        nextOrderNumber = previewAfter,
        message = if (wasNew) "Auftrag $orderNumber wurde angelegt." else "Auftrag $orderNumber wurde gespeichert.",
        errorText = "",
    )
}
