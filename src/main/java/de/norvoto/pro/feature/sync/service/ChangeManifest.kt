/*
 * Serializable record naming the device that produced it, a generation timestamp, and one integer
 * per table name.
 */
package de.norvoto.pro.feature.sync.service

import kotlinx.serialization.Serializable

@Serializable
data class ChangeManifest(
    val deviceId: String,
    val deviceName: String,
    val generatedAt: Long,
    val tables: Map<String, Int>
)
