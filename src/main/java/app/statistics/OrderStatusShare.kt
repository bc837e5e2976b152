package app.statistics

import de.norvoto.pro.core.database.model.OrderStatus

/** Anzahl der Aufträge mit einem bestimmten Status. */
data class OrderStatusShare(
    val status: OrderStatus,
    val count: Int,
)
