/*
 * What a backup covers, database or media, with a German label.
 */
package de.norvoto.pro.core.database.model

enum class BackupType {
    DATABASE,
    MEDIA;

    val label: String
        get() = when (this) {
            DATABASE -> "Datenbank"
            MEDIA -> "Medien"
        }
}
