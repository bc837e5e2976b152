/*
 * Holds one order as plain values. It refers to its customer by a string id and carries its lines
 * as RawPosition values.
 */
package app.demo2

import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import java.time.LocalDateTime

data class RawOrder(
    val key: String,
    val number: String,
    val title: String,
    val customerId: String,
    val employeeName: String,
    val status: OrderStatus,
    val priority: OrderPriority,
    val scheduledAt: LocalDateTime,
    val description: String,
    val faultDescription: String,
    val positions: List<RawPosition>,
    val notes: String,
)
