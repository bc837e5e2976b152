package backup

/**
 * Stellt aus dem JSON-Text einer Sicherung die Daten wieder her.
 * Die eigentliche Übertragung übernimmt [BackupRestoreService.restoreBackup].
 */
internal class RestoreFromJsonTask(
    private val service: BackupRestoreService,
    private val json: String,
) {
    suspend fun run(): BackupResult {
        val startedAt = System.currentTimeMillis()
        return try {
            val snapshot = BackupCodec.parseSnapshot(json)
            service.restoreBackup(snapshot, startedAt)
        } catch (exception: BackupException) {
            service.failWithStorage(exception.message ?: "Die Sicherung ist beschädigt.", startedAt)
        } catch (exception: Exception) {
            service.failWithStorage("Das Wiederherstellen ist fehlgeschlagen: ${exception.message}", startedAt)
        }
    }
}
