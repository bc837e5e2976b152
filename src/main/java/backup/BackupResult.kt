package backup

/** The result of a backup or restore; the same value as [BackupOutcome], under the name its callers use. */
typealias BackupResult = BackupOutcome
