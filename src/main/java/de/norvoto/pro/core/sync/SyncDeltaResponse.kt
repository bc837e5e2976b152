/*
 * Serializable data class holding a device id, optional name and time, sync records, accepted
 * UUIDs and conflict entries.
 */
package de.norvoto.pro.core.sync

import kotlinx.serialization.Serializable

/**
 * Only deviceId must be present when decoding; missing fields fall back to empty or zero defaults.
 */
@Serializable
data class SyncDeltaResponse(
    val deviceId: String,
    val deviceName: String = "",
    val masterTime: Long = 0L,
    val records: List<SyncRecord> = emptyList(),
    val acceptedUuids: List<String> = emptyList(),
    val conflicts: List<SyncConflictInfo> = emptyList(),
)
