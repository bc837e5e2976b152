/*
 * Holds one synchronisation run as an immutable record of direction, status, counts, message and
 * timing, plus origin device and a deletion flag.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.SyncDirection
import de.norvoto.pro.core.database.model.SyncStatus

/**
 * Unless given, a run starts RUNNING with null finishedAt and zero counts and duration.
 */
data class SyncLogEntity(
    val uuid: String,
    val direction: SyncDirection,
    val status: SyncStatus = SyncStatus.RUNNING,
    val entityName: String = "",
    val recordCount: Int = 0,
    val conflictCount: Int = 0,
    val message: String = "",
    val durationMs: Long = 0,
    val startedAt: Long,
    val finishedAt: Long? = null,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
