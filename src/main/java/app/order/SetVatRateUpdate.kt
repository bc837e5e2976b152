package app.order

import app.util2.recalculateOrder

class SetVatRateUpdate(
    val vatRate: Double
) : (AuftragDetailUiState) -> AuftragDetailUiState {
    /**
     * With no order loaded, the state is returned unchanged. Otherwise totals are recomputed at
     * the new rate.
     */
    override fun invoke(current: AuftragDetailUiState): AuftragDetailUiState {
        val order = current.order
        return if (order != null) {
            val updatedOrder = order.copy(vatRate = vatRate)
            current.copy(
                order = recalculateOrder(updatedOrder, current.positions, current.isSmallBusiness)
            )
        } else {
            current
        }
    }
}
