/*
 * Outcome of a backup, with a German label computed on each read.
 */
package de.norvoto.pro.core.database.model

enum class BackupStatus {
    SUCCESS,
    FAILED;

    val label: String
        get() = when (this) {
            SUCCESS -> "Erfolgreich"
            FAILED -> "Fehlgeschlagen"
        }
}
