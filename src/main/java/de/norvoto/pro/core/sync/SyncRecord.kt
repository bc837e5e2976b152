package de.norvoto.pro.core.sync

import kotlinx.serialization.Serializable

/**
 * Only isDeleted and values may be absent when decoded; table, uuid, updatedAt and originDeviceId
 * are required.
 */
@Serializable
data class SyncRecord(
    val table: String,
    val uuid: String,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
    val values: Map<String, SyncValue> = emptyMap(),
) {
    // Text form of the value stored under the key; null when missing or empty.
    fun getTextValue(key: String): String? {
        val value = values[key]
        return value?.asText()?.takeIf { it.isNotEmpty() }
    }
}
