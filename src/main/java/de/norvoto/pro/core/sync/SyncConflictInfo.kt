package de.norvoto.pro.core.sync

import kotlinx.serialization.Serializable

/** Ein Datensatz, den die Zentrale wegen eines Konflikts nicht übernommen hat. */
@Serializable
data class SyncConflictInfo(
    val table: String,
    val recordUuid: String,
    val localUpdatedAt: Long,
    val remoteUpdatedAt: Long,
    val message: String = "",
)
