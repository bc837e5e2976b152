/*
 * Applies one VAT rate to every position of the loaded order and recalculates the totals from the
 * rewritten positions. Without an order, the state comes back unchanged.
 */
package app.order

import app.util2.recalculateOrder

class SetVatRateUpdate(
    val vatRate: Double
) : (OrderDetailUiState) -> OrderDetailUiState {
    override fun invoke(current: OrderDetailUiState): OrderDetailUiState {
        val order = current.order
        return if (order != null) {
            val positions = current.positions.map { it.copy(vatRate = vatRate) }
            current.copy(
                positions = positions,
                order = recalculateOrder(order, positions, current.isSmallBusiness)
            )
        } else {
            current
        }
    }
}
