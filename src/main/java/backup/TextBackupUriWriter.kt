package backup

import app.errors.ErrorMessages
import android.net.Uri

/**
 * Erstellt die reine Textsicherung und schreibt sie in die über [uri]
 * gewählte Datei.
 */
class TextBackupUriWriter(
    private val service: BackupRestoreService,
    private val uri: Uri,
) {
    /**
     * Erstellt die Sicherung und schreibt sie in die gewählte Datei.
     */
    suspend fun write(): BackupResult {
        val startedAt = System.currentTimeMillis()
        return try {
            val snapshot = service.jsonBackupService.createSnapshot()
            // The JSON is built before the target is opened, so a serialization error leaves the
            // chosen file untouched.
            val json = BackupCodec.serialize(snapshot)
            // "wt" kürzt eine vorhandene Datei, damit kein Rest einer längeren
            // älteren Sicherung hinter dem neuen Inhalt stehen bleibt.
            service.context.contentResolver.openOutputStream(uri, "wt")?.use {
                // toByteArray encodes as UTF-8. If openOutputStream returns null, the elvis
                // returns a failure result before any success result is built.
                it.write(json.toByteArray())
            } ?: return service.failWithStorage(
                "Die Zieldatei konnte nicht geöffnet werden.",
                startedAt,
                BackupStorage.SHARED_FOLDER
            )
            // fileSize is the UTF-8 byte length of the JSON, not its character count.
            BackupResult(
                success = true,
                message = "Die Text-Sicherung wurde in die gewählte Datei geschrieben (${snapshot.describe()}).",
                sizeBytes = json.toByteArray().size.toLong(),
                durationMs = System.currentTimeMillis() - startedAt,
                targetDescription = BackupStorage.SHARED_FOLDER.describe("")
            )
        } catch (e: Exception) {
            service.failWithStorage(
                message = ErrorMessages.withHint(
                    e.message ?: "",
                    "Prüfe, ob auf dem Gerät genug Platz ist, und erstelle die Sicherung danach erneut"
                ),
                startedAt = startedAt,
                storage = BackupStorage.SHARED_FOLDER
            )
        }
    }
}
