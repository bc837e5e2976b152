package app.demo2

import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import java.time.LocalDateTime

/** Vorgabe für einen Demo-Auftrag; [key] wird die uuid, [employeeName] muss ein Demo-Benutzer sein. */
internal data class OrderSpec(
    val key: String,
    val orderNumber: String,
    val title: String,
    val customerId: String,
    val employeeName: String,
    val status: OrderStatus,
    val priority: OrderPriority,
    val scheduledAt: LocalDateTime,
    val description: String,
    val faultDescription: String,
    val positions: List<PositionSpec>,
    val notes: String,
)
