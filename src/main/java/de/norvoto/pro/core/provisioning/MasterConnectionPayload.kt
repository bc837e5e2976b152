/*
 * Serializable master connection settings; every field has a default, with port 8099.
 */
package de.norvoto.pro.core.provisioning

import kotlinx.serialization.Serializable

@Serializable
data class MasterConnectionPayload(
    val host: String = "",
    val port: Int = 8099,
    val deviceName: String = "",
)
