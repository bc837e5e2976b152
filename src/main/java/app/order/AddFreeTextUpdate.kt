/*
 * Adds a free-text position whose label, quantity, unit, net price and VAT rate all come from the
 * caller, with no article link and an empty description, then recalculates the order totals.
 */
package app.order

import app.util2.createPosition
import app.util2.recalculateOrder
import de.norvoto.pro.core.database.model.PositionType

class AddFreeTextUpdate(
    val text: String,
    val quantity: Double,
    val unit: String,
    val netPrice: Double,
    val vatRate: Double,
    val repository: OrderDetailViewModel
) : (OrderDetailUiState) -> OrderDetailUiState {
    override fun invoke(current: OrderDetailUiState): OrderDetailUiState {
        val order = current.order
        // The index is the current position count, and the order UUID is empty if no order is
        // loaded.
        val position = createPosition(
            order?.uuid ?: "",
            text,
            "",
            quantity,
            unit,
            netPrice,
            vatRate,
            PositionType.FREETEXT,
            null,
            current.positions.size,
            current.isSmallBusiness,
            System.currentTimeMillis(),
            repository.deviceIdentity.deviceId()
        )
        val updatedPositions = current.positions + position
        // Totals are recalculated only when an order exists; otherwise just the positions change.
        return current.copy(
            positions = updatedPositions,
            order = order?.let { it2 -> recalculateOrder(it2, updatedPositions, current.isSmallBusiness) }
        )
    }
}
