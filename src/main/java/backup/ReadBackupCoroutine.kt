package backup

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Liest eine Sicherungsdatei und liefert die geplante Wiederherstellung,
 * oder `null`, wenn das Lesen oder Planen scheitert.
 */
internal suspend fun BackupRestoreService.readBackup(file: File): RestorePlan? = runCatching {
    // runCatching also catches cancellation, so a cancelled read returns null as well.
    val backup = withContext(Dispatchers.IO) {
        BackupFileReadJob(file, null).invokeSuspend(Unit) as DatabaseSnapshot
    }
    jsonBackupService.planRestore(backup)
}.getOrNull()
