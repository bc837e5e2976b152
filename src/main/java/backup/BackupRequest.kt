package backup

/** What a media backup takes: the same filter as [MediaBackupFilter], under the name its callers use. */
typealias BackupRequest = MediaBackupFilter
