package app.repair

import app.order.OrderDetailUiState as OrderDetailState
import de.norvoto.pro.core.database.entity.CustomerEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mode picks the mapping. A value of the wrong type throws ClassCastException.
 */
class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Any mode other than 0 or 1 maps customers by id. With duplicate customer uuids, the last
        // entry wins in both map modes.
        when (mode) {
            // Customer names keyed by customer id
            0 -> downstream.emit((value as List<CustomerEntity>).associate { it.uuid to it.name })
            // Id of the selected order, empty when none is selected
            1 -> downstream.emit((value as OrderDetailState).order?.uuid ?: "")
            // Customers keyed by customer id
            else -> downstream.emit((value as List<CustomerEntity>).associateBy { it.uuid })
        }
    }
}
