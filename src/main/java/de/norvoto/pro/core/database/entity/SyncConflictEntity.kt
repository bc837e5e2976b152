package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.ConflictResolution

/**
 * Erfasst einen erkannten Konflikt zwischen lokaler und Remote-Version desselben Datensatzes.
 */
data class SyncConflictEntity(
    val uuid: String,

    val entityName: String,

    val recordUuid: String,

    val localUpdatedAt: Long,

    val remoteUpdatedAt: Long,

    /** null wenn noch nicht gelöst. */
    val resolution: ConflictResolution? = null,

    val detectedAt: Long,

    val resolvedAt: Long? = null,

    val createdAt: Long,

    val updatedAt: Long,

    val originDeviceId: String,

    val isDeleted: Boolean = false,
)
