package backup

/** The kind of a backup file in the backup folder, by its extension. */
enum class BackupKind(val label: String) {
    DATABASE("Datenbank"),
    JSON("JSON"),
    MEDIA("Medien"),
}
