/*
 * Holds one span of time as an immutable record, optionally tied to an order, user and billing
 * position, with category, duration and billing flags.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.TimeCategory

/**
 * Unless given, an entry has null endedAt, zero durationSeconds, category ARBEITSZEIT and is
 * neither manual, rounded nor billed.
 */
data class TimeEntryEntity(
    val uuid: String,
    val orderId: String? = null,
    val userId: String? = null,
    val employeeName: String = "",
    val category: TimeCategory = TimeCategory.ARBEITSZEIT,
    val startedAt: Long,
    val endedAt: Long? = null,
    val durationSeconds: Long = 0,
    val note: String = "",
    val isManual: Boolean = false,
    val isRounded: Boolean = false,
    val isBilled: Boolean = false,
    val billingPositionId: String? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
