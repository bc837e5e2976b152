package app.sync.settings

import de.norvoto.pro.core.database.model.UserRole

/**
 * Formularzustand für das Koppeln eines neuen Geräts; createdToken hält den zuletzt erzeugten Token.
 */
data class NewClientState(
    val employeeName: String = "",
    val employeePrefix: String = "",
    val deviceName: String = "",
    val role: UserRole = UserRole.TECHNICIAN,
    val createdToken: String = ""
)
