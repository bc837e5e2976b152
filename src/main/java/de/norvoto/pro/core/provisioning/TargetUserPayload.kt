package de.norvoto.pro.core.provisioning

import de.norvoto.pro.core.database.model.UserRole
import kotlinx.serialization.Serializable

/**
 * Benutzer-Account, für den das Export-File gilt (Anzeigename, Rolle, Mitarbeiterkürzel, PIN).
 */
@Serializable
data class TargetUserPayload(
    val displayName: String = "",
    val role: UserRole = UserRole.TECHNICIAN,
    val employeePrefix: String = "",
    val pin: String = "",
)
