package app.state

import app.order.OrderDetailUiState
import de.norvoto.pro.core.database.entity.OrderEntity

/**
 * A change of the order detail state (kind 3): [change] is applied to the loaded order and the
 * notes are cleared, as the view model's own order edits do; without an order the state stays.
 */
class StateUpdate(private val kind: Int, private val change: (Any?) -> Any?) : (OrderDetailUiState) -> OrderDetailUiState {
    override fun invoke(state: OrderDetailUiState): OrderDetailUiState =
        state.order?.let { state.copy(order = change(it) as OrderEntity, message = "", errorText = "") } ?: state
}
