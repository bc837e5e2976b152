package de.norvoto.pro.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import java.time.LocalDateTime

/**
 * Room maps this class to the "orders" table, keyed by the caller-supplied uuid string.
 * scheduledAt is a LocalDateTime, which Room cannot store without a registered type converter,
 * while the other timestamps are plain Long values. The stored totals are never recomputed here,
 * so whoever writes an order must keep net, VAT and gross consistent. createdAt, updatedAt and
 * originDeviceId have no defaults and must always be set.
 */
@Entity(tableName = "orders")
data class OrderEntity(
    @PrimaryKey
    val uuid: String,

    /** Order number shown for this order. */
    val orderNumber: String,

    /** UUID of the linked customer. Null if no customer is assigned. */
    val customerId: String? = null,

    // ── Core details ──────────────────────────────────────────────────────────
    val title: String,
    val description: String = "",
    /** Detailed fault description. */
    val faultDescription: String = "",
    val status: OrderStatus = OrderStatus.OPEN,
    val priority: OrderPriority = OrderPriority.NORMAL,

    // ── Scheduling ────────────────────────────────────────────────────────────
    /** Planned date and time for the service call. */
    val scheduledAt: LocalDateTime? = null,

    // ── Technician assignment ─────────────────────────────────────────────────
    /** ID of the assigned user. Null if not yet assigned. */
    val assignedUserId: String? = null,
    /** Display name of the assigned technician. */
    val assignedEmployeeName: String? = null,

    // ── Service address ───────────────────────────────────────────────────────
    /** Street and number of the service location. */
    val street: String = "",
    val postalCode: String = "",
    val city: String = "",
    val country: String = "Deutschland",

    // ── On-site contact ───────────────────────────────────────────────────────
    val contactPhone: String = "",
    val contactEmail: String = "",

    // ── Notes & additional info ───────────────────────────────────────────────
    /** Internal notes. */
    val notes: String = "",

    // ── Totals ────────────────────────────────────────────────────────────────
    val discountPercent: Double = 0.0,
    val totalNet: Double = 0.0,
    val totalVat: Double = 0.0,
    val totalGross: Double = 0.0,

    // ── Completion & signature ────────────────────────────────────────────────
    val isFinalized: Boolean = false,
    /** Time of the customer signature. Null until signed. */
    val signedAt: Long? = null,

    /** Time of completion. Null until completed. */
    val completedAt: Long? = null,

    // ── Sync fields ───────────────────────────────────────────────────────────
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,

    /** Name of the on-site contact; the orders table has no column for it yet, so it is not stored. */
    val contactName: String = "",
)
