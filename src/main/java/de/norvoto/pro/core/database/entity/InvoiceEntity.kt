/*
 * Defines the Room table invoices, one row per invoice; the unique index on invoiceNumber makes
 * SQLite reject a second row with the same number, while the indexes on orderId, customerId and
 * status serve queries that filter on those columns.
 */
package de.norvoto.pro.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import de.norvoto.pro.core.database.model.InvoiceStatus
import de.norvoto.pro.core.database.model.OrderPositionSnapshot
import java.time.LocalDateTime

/**
 * Rechnung.
 */
@Entity(
    tableName = "invoices",
    indices = [
        Index("invoiceNumber", unique = true),
        Index("orderId"),
        Index("customerId"),
        Index("status"),
    ],
)
/**
 * The net, VAT and gross totals are stored as given beside positionsSnapshot and are not
 * recomputed from it here, and the list, status and LocalDateTime fields need Room type
 * converters; with defaults, a new invoice is DRAFT with a 14-day payment term.
 */
data class InvoiceEntity(
    @PrimaryKey val uuid: String,
    val invoiceNumber: String,
    val orderId: String? = null,
    val customerId: String? = null,
    val positionsSnapshot: List<OrderPositionSnapshot> = emptyList(),
    val totalNet: Double = 0.0,
    val totalVat: Double = 0.0,
    val totalGross: Double = 0.0,
    val status: InvoiceStatus = InvoiceStatus.DRAFT,
    val issuedAt: LocalDateTime? = null,
    val dueAt: LocalDateTime? = null,
    val paymentTermDays: Int = 14,
    val notes: String = "",
    val isFinalized: Boolean = false,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
