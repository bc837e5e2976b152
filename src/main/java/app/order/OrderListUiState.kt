package app.order

import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus

/**
 * The order list: the orders of the chosen status (all without a filter) and the counters over all
 * orders. Open and in-progress are the list screen's names for the new and assigned counters.
 */
data class OrderListUiState(
    val orders: List<OrderEntity>,
    val newOrdersCount: Int,
    val todayOrdersCount: Int,
    val assignedCount: Int,
    val totalRevenue: Double,
    val lastSyncLabel: String?,
    val completedCount: Int = 0,
    val filter: OrderStatus? = null,
) {
    val openCount: Int get() = newOrdersCount
    val inProgressCount: Int get() = assignedCount
}
