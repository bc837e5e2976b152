/*
 * Enumerates sync directions and gives each a fixed German label for display.
 */
package de.norvoto.pro.core.database.model

enum class SyncDirection {
    PUSH,
    PULL,
    BOTH;

    val label: String
        get() = when (this) {
            PUSH -> "Hochladen"
            PULL -> "Herunterladen"
            BOTH -> "Beide Richtungen"
        }
}
