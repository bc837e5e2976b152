/*
 * Restores the app database from a backup file on the IO dispatcher. It first runs
 * WalCheckpointBackup and stops unless that reports success. It then opens a temporary read-only
 * copy of the backup and copies every user table into the live database with foreign key checks
 * turned off. Any exception becomes a failure outcome instead of propagating.
 */
package backup

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun restoreBackup(backupFile: File, manager: BackupManager): BackupOutcome = withContext(Dispatchers.IO) {
    val startedAt = System.currentTimeMillis()
    val exists = backupFile.exists()
    if (!exists) return@withContext manager.failureOutcome("Die Sicherungsdatei wurde nicht gefunden.", startedAt)

    val guard = withContext(Dispatchers.IO) {
        // The restore continues only when this outcome reports success. Otherwise its message is
        // appended to the failure text.
        WalCheckpointBackup(manager, null).invokeSuspend(Unit) as BackupOutcome
    }
    if (!guard.success) {
        return@withContext manager.failureOutcome("Vor dem Wiederherstellen muss der aktuelle Stand gesichert werden. " + guard.message, startedAt)
    }

    try {
        // Working on a ".restore" copy leaves the backup file itself untouched. copyTo throws if
        // that copy already exists, and the outer catch turns this into a failure outcome.
        val restoreFile = File(backupFile.parentFile, backupFile.name + ".restore")
        backupFile.copyTo(restoreFile)
        val source = try {
            SQLiteDatabase.openDatabase(restoreFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
        } catch (throwable: Exception) {
            // A copy that cannot be opened is deleted before the error reaches the outer catch.
            SQLiteDatabase.deleteDatabase(restoreFile)
            throw throwable
        }
        try {
            val target = manager.database.openHelper.writableDatabase
            var tables = 0
            var rows = 0
            // Foreign keys are switched off so tables can be filled in name order whatever their
            // references. The finally block switches them back on even if a copy throws.
            target.execSQL("PRAGMA foreign_keys = OFF")
            try {
                for (table in manager.listUserTables(source)) {
                    val copied = manager.copyTableData(source, target, table)
                    // Only tables that received at least one row count toward the summary. For
                    // example, two tables copying 5 and 0 rows report 5 rows in 1 table.
                    if (copied > 0) {
                        tables++
                        rows += copied
                    }
                }
            } finally {
                target.execSQL("PRAGMA foreign_keys = ON")
            }
            BackupOutcome(
                success = true,
                message = "Die Sicherung wurde zur" + "\u00fcck" + "gespielt ($rows Datens\u00e4tze in $tables Tabellen)." ,
                file = backupFile,
                sizeBytes = backupFile.length(),
                durationMs = System.currentTimeMillis() - startedAt,
                targetDescription = BackupStorage.DEVICE_STORAGE.describe(""),
            )
        } finally {
            source.close()
            // The temporary copy and its -shm/-wal files go whether or not the restore succeeded.
            SQLiteDatabase.deleteDatabase(restoreFile)
        }
    } catch (throwable: Exception) {
        manager.failureOutcome("Das Wiederherstellen ist fehlgeschlagen: " + throwable.message, startedAt)
    }
}
