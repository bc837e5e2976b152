package backup

/** The kind of a backup file in the backup folder, by its extension. */
enum class BackupKind {
    DATABASE,
    JSON,
    MEDIA,
}
