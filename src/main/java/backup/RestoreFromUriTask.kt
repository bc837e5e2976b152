/*
 * Reads the chosen file's text through the service and passes it to RestoreFromJsonTask on the IO
 * dispatcher, returning that task's result unchanged. Null text or an exception ends in
 * failWithStorage with no storage type.
 */
package backup

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Liest eine gewählte Sicherungsdatei und stellt sie wieder her.
 * Das eigentliche Wiederherstellen wird auf IO ausgeführt.
 */
internal class RestoreFromUriTask(
    private val service: BackupRestoreService,
    private val uri: Uri,
) {
    suspend fun run(): BackupResult {
        val startedAt = System.currentTimeMillis()
        return try {
            // The read runs on the caller's dispatcher; only the restore moves to IO.
            val json = service.readUriText(uri)
                ?: return service.failWithStorage("Die gewählte Datei konnte nicht gelesen werden.", startedAt)
            withContext(Dispatchers.IO) {
                RestoreFromJsonTask(service, json).run()
            }
        } catch (exception: Exception) {
            service.failWithStorage("Das Wiederherstellen ist fehlgeschlagen: ${exception.message}", startedAt)
        }
    }
}
