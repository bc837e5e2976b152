/*
 * Order list state: the shown orders, counts for three statuses, their total value and an optional
 * status filter.
 */
package app.order

import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.OrderStatus

data class AuftragUiState(
    val entries: List<OrderEntity>,
    val openCount: Int,
    val inProgressCount: Int,
    val completedCount: Int,
    val totalValue: Double,
    val selectedFilter: OrderStatus?
)
