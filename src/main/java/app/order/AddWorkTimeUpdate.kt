/*
 * Adds worked hours as a time position priced at the given hourly rate and then recalculates the
 * order totals from the extended position list.
 */
package app.order

import app.util2.createPosition
import app.util2.recalculateOrder
import de.norvoto.pro.core.database.model.PositionType

class AddWorkTimeUpdate(
    val hours: Double,
    val hourlyRate: Double,
    val repository: OrderDetailViewModel
) : (OrderDetailUiState) -> OrderDetailUiState {
    override fun invoke(current: OrderDetailUiState): OrderDetailUiState {
        val order = current.order
        // The label "Arbeitszeit", the unit "Std" and a VAT rate of 19.0 are fixed here, whatever
        // the state's defaultVatRate holds, and the index is the current position count.
        val position = createPosition(
            order?.uuid ?: "",
            "Arbeitszeit",
            "",
            hours,
            "Std",
            hourlyRate,
            19.0,
            PositionType.TIME,
            null,
            current.positions.size,
            current.isSmallBusiness,
            System.currentTimeMillis(),
            repository.deviceIdentity.deviceId()
        )
        val updatedPositions = current.positions + position
        return current.copy(
            positions = updatedPositions,
            order = order?.let { it2 -> recalculateOrder(it2, updatedPositions, current.isSmallBusiness) }
        )
    }
}
