package app.auth

import de.norvoto.pro.core.database.model.UserRole

/**
 * Globaler Zugriffs-State.
 *
 * - In SINGLE_USER (adminPinConfigured = false): alles voll offen.
 * - In MULTI_USER (adminPinConfigured = true): Admin-Bereiche nur nach PIN-Unlock.
 */
data class AccessState(
    val role: UserRole,
    val adminPinConfigured: Boolean,          // wenn false → alles offen
    val unlockedAreas: Set<AreaType>,
    val currentUserName: String,
    val userManagementEnabled: Boolean,       // zeigt "Benutzer wechseln" oben
) {
    /**
     * Admins always pass. A technician is limited only when an admin PIN exists and the area is in
     * technicianAreas; then the area must be in unlockedAreas.
     */
    fun canAccess(area: AreaType): Boolean = when (role) {
        UserRole.ADMIN -> true
        UserRole.TECHNICIAN -> when {
            // SINGLE_USER-Modus: kein PIN gesetzt -> alles frei
            !adminPinConfigured -> true
            // Bereiche außerhalb von technicianAreas -> immer frei
            area !in AreaType.technicianAreas -> true
            // übrige Bereiche -> nur nach PIN-Unlock
            else -> area in unlockedAreas
        }
    }

    /** An area is unlocked for the gate when the role and the session's unlocks give access. */
    fun isUnlocked(area: AreaType): Boolean = canAccess(area)
}
