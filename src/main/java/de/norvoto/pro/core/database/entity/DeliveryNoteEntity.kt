/*
 * Holds one delivery note with its positions kept as a list of OrderPositionSnapshot values, next
 * to stored net, VAT and gross totals that nothing here derives from those positions.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.OrderPositionSnapshot
import java.time.LocalDateTime

/**
 * By default a note has no order, customer or issue time, carries zero totals and is not
 * finalized.
 */
data class DeliveryNoteEntity(
    val uuid: String,
    val deliveryNoteNumber: String,
    val orderId: String? = null,
    val customerId: String? = null,
    val positionsSnapshot: List<OrderPositionSnapshot> = emptyList(),
    val totalNet: Double = 0.0,
    val totalVat: Double = 0.0,
    val totalGross: Double = 0.0,
    val issuedAt: LocalDateTime? = null,
    val notes: String = "",
    val isFinalized: Boolean = false,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
