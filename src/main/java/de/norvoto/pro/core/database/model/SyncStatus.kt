/*
 * Enumerates three status values, running, success and failed, each with a fixed German label.
 */
package de.norvoto.pro.core.database.model

enum class SyncStatus {
    RUNNING,
    SUCCESS,
    FAILED;

    val label: String
        get() = when (this) {
            RUNNING -> "Läuft"
            SUCCESS -> "Erfolgreich"
            FAILED -> "Fehlgeschlagen"
        }
}
