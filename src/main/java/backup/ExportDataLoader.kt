package backup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Liest die Datenbank, filtert nach Optionen
 * und bereitet die Einträge für den Export auf.
 */
class ExportDataLoader(
    private val daos: BackupDaos,
    private val options: BackupRequest
) {
    /**
     * Liest die Datenbank, filtert nach Optionen
     * und bereitet die Einträge für den Export auf.
     */
    suspend fun load(): MediaSelection {
        // Database reads run on the IO dispatcher; filtering then runs back in the caller's
        // context.
        val items = withContext(Dispatchers.IO) {
            MediaItemLoader(daos).load()
        }
        return MediaFilter.filter(items, options)
    }
}
