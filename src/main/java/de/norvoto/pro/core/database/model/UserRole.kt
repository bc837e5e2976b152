/*
 * Defines the two user roles; displayName maps each to a German label for display.
 */
package de.norvoto.pro.core.database.model

enum class UserRole {
    ADMIN,
    TECHNICIAN;

    companion object {
        fun displayName(role: UserRole): String = when (role) {
            ADMIN -> "Admin (Chef)"
            TECHNICIAN -> "Mitarbeiter (Techniker)"
        }
    }
}
