/*
 * Reads the whole app database into a DatabaseSnapshot and compares a snapshot against the current
 * schema before a restore. createSnapshot lists the user tables from sqlite_master, leaving out
 * SQLite internals and the names in BackupTableNames.systemTables. It then copies every row of
 * each table into a column-to-value map. planRestore repeats the same table lookup to split a
 * snapshot's tables into those the database has and those it lacks.
 */
package backup

import android.database.Cursor
import app.security.DeviceStore as DeviceIdentityStore
import de.norvoto.pro.core.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class JsonBackupService(
    @JvmField val database: AppDatabase,
    private val deviceIdentity: DeviceIdentityStore,
) {

    suspend fun createSnapshot(): DatabaseSnapshot {
        // The timestamp is taken before switching to the IO dispatcher, so it marks when the
        // backup was requested rather than when the reads begin.
        val createdAt = System.currentTimeMillis()
        return withContext(Dispatchers.IO) {
            val db = database.openHelper.readableDatabase
            val deviceId = deviceIdentity.deviceId()
            val deviceName = deviceIdentity.getDeviceName()
            val tableNames = buildList {
                // Names starting with sqlite_ are SQLite's own bookkeeping tables; ORDER BY gives
                // a stable list.
                db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' ORDER BY name")
                    .use { cursor ->
                        val nameIndex = cursor.getColumnIndexOrThrow("name")
                        while (cursor.moveToNext()) {
                            cursor.getString(nameIndex)?.let(::add)
                        }
                    }
            }.filter { it !in BackupTableNames.systemTables }

            // Each table name is wrapped in backticks so names that are reserved words or contain
            // special characters still form valid SQL; all rows of all tables are held in memory
            // at once.
            val tables = tableNames.associateWith { table ->
                db.query("SELECT * FROM `$table`").use { cursor ->
                    buildList {
                        while (cursor.moveToNext()) {
                            val row = mutableMapOf<String, NumericValue?>()
                            cursor.columnNames.forEachIndexed { index, column ->
                                row[column] = when (cursor.getType(index)) {
                                    Cursor.FIELD_TYPE_NULL -> null
                                    Cursor.FIELD_TYPE_INTEGER -> WholeNumber(cursor.getLong(index))
                                    Cursor.FIELD_TYPE_FLOAT -> Fraction(cursor.getDouble(index))
                                    else -> Text(cursor.getString(index) ?: "")
                                }
                            }
                            add(row)
                        }
                    }
                }
            }
            // Version 1 written here is the only version parseSnapshot accepts.
            DatabaseSnapshot(
                formatVersion = 1,
                createdAt = createdAt,
                deviceId = deviceId,
                deviceName = deviceName,
                tables = tables,
            )
        }
    }

    /** Schreibt [snapshot] als JSON in [file] und liefert die Dateigröße. */
    suspend fun createSnapshot(snapshot: DatabaseSnapshot, file: File): Long =
        withContext(Dispatchers.IO) { SnapshotWriter(file, snapshot, null).invokeSuspend(Unit) as Long }

    /**
     * Unlike createSnapshot, this runs its query on the calling thread without switching
     * dispatchers.
     */
    fun planRestore(snapshot: DatabaseSnapshot): RestorePlan {
        val db = database.openHelper.readableDatabase
        val currentTables = buildList {
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' ORDER BY name")
                .use { cursor ->
                    val nameIndex = cursor.getColumnIndexOrThrow("name")
                    while (cursor.moveToNext()) {
                        cursor.getString(nameIndex)?.let(::add)
                    }
                }
        }.filter { it !in BackupTableNames.systemTables }.toSet()

        // Example: snapshot tables a (3 rows), b (2 rows) and x (5 rows) against a database with
        // a, b and c give restorable [a, b], unknown [x] and totalRows 5; tables filtered out as
        // system tables also land in unknown.
        val restorable = snapshot.tables.keys.filter { it in currentTables }.sorted()
        val unknown = snapshot.tables.keys.filter { it !in currentTables }.sorted()
        // Rows of unknown tables are not counted.
        val totalRows = restorable.sumOf { snapshot.tables[it]?.size ?: 0 }
        return RestorePlan(restorable, unknown, totalRows)
    }

}
