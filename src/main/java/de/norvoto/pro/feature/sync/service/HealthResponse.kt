package de.norvoto.pro.feature.sync.service

import kotlinx.serialization.Serializable

/**
 * The secondary constructor takes serverTime before deviceName, unlike the primary, so check the
 * argument order at call sites.
 */
@Serializable
data class HealthResponse(
    val status: String,
    val deviceId: String,
    val deviceName: String,
    val version: String,
    val serverTime: Long
) {
    // All fields are required when decoding; this constructor fills in the fixed status and version.
    constructor(deviceId: String, serverTime: Long, deviceName: String) :
        this("ok", deviceId, deviceName, "1.0.1", serverTime)
}
