/*
 * How a conflict between the local version and the master version was settled, each case with a
 * German label.
 */
package de.norvoto.pro.core.database.model

enum class ConflictResolution {
    LOCAL_WON,
    REMOTE_WON,
    MANUAL;

    val label: String
        get() = when (this) {
            LOCAL_WON  -> "Lokale Version behalten"
            REMOTE_WON -> "Master-Version behalten"
            MANUAL     -> "Manuell entschieden"
        }
}
