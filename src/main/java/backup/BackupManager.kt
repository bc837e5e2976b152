/*
 * Copies table data from an opened backup database into the app's Room database and reports
 * failures as BackupOutcome values. listUserTables lists the backup's own tables. copyTableData
 * then moves each table's rows across, using only the columns both schemas share. failureOutcome
 * builds an error result timed from the caller's start. sha256 hashes a file's contents in
 * streamed chunks.
 */
package backup

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import de.norvoto.pro.core.database.AppDatabase
import app.storage.FileStorage
import java.io.File
import java.security.MessageDigest

class BackupManager(
    @JvmField val database: AppDatabase,
    @JvmField val fileStorage: FileStorage,
) {
    /**
     * The duration is measured from the caller's startedAt, a System.currentTimeMillis value, so
     * one start time covers the whole operation.
     */
    fun failureOutcome(message: String, startedAt: Long): BackupOutcome = BackupOutcome(
        success = false,
        message = message,
        durationMs = System.currentTimeMillis() - startedAt,
        targetDescription = BackupStorage.DEVICE_STORAGE.describe(""),
    )

    fun listUserTables(db: SQLiteDatabase): kotlin.collections.ArrayList<String> {
        val tables = kotlin.collections.ArrayList<String>()
        // Names beginning with sqlite_ are excluded by the query, and the bookkeeping tables are
        // excluded through systemTables. The remaining names come back sorted by name.
        db.rawQuery(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' ORDER BY name",
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0)
                val systemTables = systemTables
                val isSystem = name in systemTables
                if (!isSystem) {
                    tables.add(name)
                }
            }
        }
        return tables
    }

    fun copyTableData(db: SQLiteDatabase, target: SupportSQLiteDatabase, table: String): Int {
        // The table name is spliced into SQL inside backticks, so any name with characters other
        // than letters, digits and underscores is refused with a count of 0.
        if (!identifierPattern.matches(table)) {
            return 0
        }
        // Only columns present in both the backup and the current schema are copied,
        // so a backup with a differing schema can still be restored.
        val sourceColumns = kotlin.collections.ArrayList<String>()
        db.rawQuery("PRAGMA table_info(`$table`)", null).use { cursor ->
            while (cursor.moveToNext()) {
                sourceColumns.add(cursor.getString(1))
            }
        }
        if (sourceColumns.isEmpty()) {
            return 0
        }
        val targetColumns = kotlin.collections.ArrayList<String>()
        // A table missing from the current schema yields no target columns, so commonColumns stays
        // empty and 0 is returned.
        target.query("PRAGMA table_info(`$table`)").use { cursor ->
            while (cursor.moveToNext()) {
                targetColumns.add(cursor.getString(1))
            }
        }
        // Example: source columns id, name, legacy and target columns id, name, created give the
        // common columns id and name. legacy is dropped, and created is not set by the insert.
        val commonColumns = kotlin.collections.ArrayList<String>()
        for (column in sourceColumns) {
            if (targetColumns.contains(column)) {
                commonColumns.add(column)
            }
        }
        if (commonColumns.isEmpty()) {
            return 0
        }

        var copied = 0
        db.rawQuery("SELECT * FROM `$table`", null).use { cursor ->
            while (cursor.moveToNext()) {
                val values = ContentValues()
                for (column in commonColumns) {
                    // SELECT * returns columns in the order table_info lists them, so a column's
                    // position in sourceColumns is also its cursor index.
                    val index = sourceColumns.indexOf(column)
                    if (index < 0) {
                        continue
                    }
                    // Each value is copied with its stored SQLite type, so integers, reals, blobs
                    // and nulls keep that type instead of becoming text.
                    when (cursor.getType(index)) {
                        Cursor.FIELD_TYPE_NULL -> values.putNull("`$column`")
                        Cursor.FIELD_TYPE_INTEGER -> values.put("`$column`", cursor.getLong(index))
                        Cursor.FIELD_TYPE_FLOAT -> values.put("`$column`", cursor.getDouble(index))
                        Cursor.FIELD_TYPE_BLOB -> values.put("`$column`", cursor.getBlob(index))
                        else -> values.put("`$column`", cursor.getString(index))
                    }
                }
                // With CONFLICT_REPLACE, a row whose key already exists replaces the current row
                // instead of failing. copied counts every insert call, whether it replaced a row
                // or added one.
                target.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
                copied++
            }
        }
        return copied
    }

    companion object {
        private val identifierPattern = Regex("^[A-Za-z0-9_]+$")

        // Internal tables of Room and SQLite that are never restored.
        private val systemTables = setOf("room_master_table", "android_metadata", "sqlite_sequence")

        fun sha256(file: File): String {
            // The file is read in 16 KiB chunks, so large files are never held in memory at once.
            val digest = MessageDigest.getInstance("SHA-256")
            file.inputStream().use { input ->
                val buffer = ByteArray(16_384)
                while (true) {
                    val read = input.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
            }
            val bytes = digest.digest()
            // The 32-byte digest is rendered as 64 lowercase hex characters, two per byte.
            return bytes.joinToString("") { "%02x".format(it) }
        }
    }
}
