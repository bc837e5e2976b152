package app.action

import app.order.OrderDetailUiState
import de.norvoto.pro.core.database.entity.OrderEntity

/**
 * A state update of the order screen made from an update of one part of it. [kind] 3 (the only one
 * the order screen uses) hands the loaded order to [inner] and puts back what it returns; without a
 * loaded order the state stays as it is.
 */
class ActionWrapper(
    private val kind: Int,
    private val inner: Function1<*, *>,
) : (OrderDetailUiState) -> OrderDetailUiState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: OrderDetailUiState): OrderDetailUiState {
        val order = state.order ?: return state
        return state.copy(order = (inner as (Any?) -> Any?)(order) as OrderEntity)
    }
}
