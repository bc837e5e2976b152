/*
 * Moves sync records between SQLite rows and SyncRecord objects. readRecord turns the current
 * cursor row into a record, typing each value by the cursor's column type. save goes the other
 * way: it reads the target table's schema, converts each value to its column's declared type, then
 * updates the row with the record's uuid or inserts one when none matched. A missing table or an
 * empty schema makes save return false.
 */
package sync

import L1.SqliteConnection
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import de.norvoto.pro.core.sync.SyncRecord
import de.norvoto.pro.core.sync.SyncValue

class SyncRecordStore(val database: SqliteConnection) {
    /**
     * Reads only the row the cursor is on, since the caller moves the cursor; the map keeps the
     * cursor's column order.
     */
    fun readRecord(cursor: Cursor, tableName: String): SyncRecord {
        val values = linkedMapOf<String, SyncValue>()
        for (index in cursor.columnNames.indices) {
            val columnName = cursor.columnNames[index]
            val value = when (cursor.getType(index)) {
                Cursor.FIELD_TYPE_INTEGER -> SyncValue.Whole(cursor.getLong(index))
                Cursor.FIELD_TYPE_FLOAT -> SyncValue.Fraction(cursor.getDouble(index))
                Cursor.FIELD_TYPE_NULL -> SyncValue.Empty
                else -> SyncValue.Text(cursor.getString(index).orEmpty())
            }
            values[columnName] = value
        }
        // The four sync fields come from same-named columns. When a column is missing, uuid and
        // origin are empty, updatedAt is 0 and the record is not deleted. Any non-zero isDeleted
        // counts as deleted.
        return SyncRecord(
            table = tableName,
            uuid = values["uuid"]?.asText().orEmpty(),
            updatedAt = values["updatedAt"]?.asDouble()?.toLong() ?: 0L,
            originDeviceId = values["originDeviceId"]?.asText().orEmpty(),
            isDeleted = (values["isDeleted"]?.asDouble() ?: 0.0) != 0.0,
            values = values
        )
    }

    /**
     * The name is bound as a parameter; the result is true when sqlite_master lists a table with
     * that name.
     */
    fun tableExists(tableName: String): Boolean =
        database.query(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ? LIMIT 1",
            arrayOf(tableName)
        ).use { cursor -> cursor.moveToFirst() }

    fun save(record: SyncRecord): Boolean {
        val tableName = record.table
        if (!tableExists(tableName)) return false

        val columns: Map<String, SyncColumn> = if (!tableExists(tableName)) {
            emptyMap()
        } else {
            val tableColumns = linkedMapOf<String, SyncColumn>()
            // The table name cannot be bound, so it is quoted with backticks; pk is the column's
            // position in the primary key, or 0 outside it.
            database.query("PRAGMA table_info(`$tableName`)").use { cursor ->
                val nameIndex = cursor.getColumnIndexOrThrow("name")
                val typeIndex = cursor.getColumnIndexOrThrow("type")
                val notNullIndex = cursor.getColumnIndexOrThrow("notnull")
                val defaultIndex = cursor.getColumnIndexOrThrow("dflt_value")
                val pkIndex = cursor.getColumnIndexOrThrow("pk")
                while (cursor.moveToNext()) {
                    val name = cursor.getString(nameIndex)
                    tableColumns[name] = SyncColumn(
                        name = name,
                        type = cursor.getString(typeIndex).orEmpty(),
                        notNull = cursor.getInt(notNullIndex) != 0,
                        defaultValue = cursor.getString(defaultIndex),
                        isPrimaryKey = cursor.getInt(pkIndex) > 0
                    )
                }
            }
            tableColumns
        }
        if (columns.isEmpty()) return false

        val values = ContentValues()
        record.values.forEach { (columnName, value) ->
            val column = columns[columnName] ?: return@forEach
            val columnType = column.type.uppercase()
            // The declared type is matched by substring in this order, so BIGINT takes the integer
            // branch, DOUBLE PRECISION the real one and VARCHAR the text one. A Fraction 3.7 for
            // an INTEGER column is stored as 3, and text that does not parse, such as "12a",
            // leaves the column out.
            when {
                columnType.contains("INT") || columnType.contains("BOOL") -> {
                    when (value) {
                        is SyncValue.Whole -> values.put(columnName, value.value)
                        is SyncValue.Fraction -> values.put(columnName, value.value.toLong())
                        is SyncValue.Text -> value.value.toLongOrNull()?.let { values.put(columnName, it) }
                        SyncValue.Empty -> values.putNull(columnName)
                    }
                }

                columnType.contains("REAL") || columnType.contains("FLOA") || columnType.contains("DOUB") -> {
                    when (value) {
                        is SyncValue.Whole -> values.put(columnName, value.value.toDouble())
                        is SyncValue.Fraction -> values.put(columnName, value.value)
                        is SyncValue.Text -> value.value.toDoubleOrNull()?.let { values.put(columnName, it) }
                        SyncValue.Empty -> values.putNull(columnName)
                    }
                }

                else -> {
                    when (value) {
                        is SyncValue.Text -> values.put(columnName, value.value)
                        is SyncValue.Whole -> values.put(columnName, value.value.toString())
                        is SyncValue.Fraction -> values.put(columnName, value.value.toString())
                        SyncValue.Empty -> values.putNull(columnName)
                    }
                }
            }
        }

        // Any sync field the values did not supply is taken from the record itself.
        if (!values.containsKey("uuid")) values.put("uuid", record.uuid)
        if (!values.containsKey("updatedAt")) values.put("updatedAt", record.updatedAt)
        if (!values.containsKey("originDeviceId")) values.put("originDeviceId", record.originDeviceId)
        if (!values.containsKey("isDeleted")) values.put("isDeleted", if (record.isDeleted) 1 else 0)

        // The update uses this copy, taken before defaults are added below, so an existing row
        // gets only the incoming values; the insert gets the filled set.
        val updateValues = ContentValues(values)
        // Fill required columns without a value from their declared default, or a neutral value
        columns.values.forEach { column ->
            if (!values.containsKey(column.name) && column.notNull && !column.isPrimaryKey) {
                val rawDefault = column.defaultValue?.trim().orEmpty()
                val isNumeric = column.type.uppercase().let { type ->
                    type.contains("INT") || type.contains("REAL") || type.contains("FLOA") ||
                        type.contains("DOUB") || type.contains("BOOL")
                }
                when {
                    // A missing or literal NULL default gives 0 for numeric columns and empty text
                    // otherwise.
                    rawDefault.isEmpty() || rawDefault.equals("NULL", ignoreCase = true) -> {
                        if (isNumeric) values.put(column.name, 0) else values.put(column.name, "")
                    }

                    else -> {
                        val numeric = rawDefault.toDoubleOrNull()
                        if (numeric != null && isNumeric) {
                            values.put(column.name, numeric)
                        } else {
                            // Surrounding quotes are stripped, so 'open' becomes open, while a
                            // numeric default such as 0 on an INTEGER column is stored as 0.0.
                            values.put(column.name, rawDefault.trim('\'', '"'))
                        }
                    }
                }
            }
        }

        if (values.size() == 0) return false
        // Update comes first, matching on uuid. Only if no row matched is the filled set inserted,
        // and an insert result of -1 is reported as false.
        val updatedRows = database.update(tableName, SQLiteDatabase.CONFLICT_REPLACE, updateValues, "uuid = ?", arrayOf(record.uuid))
        if (updatedRows > 0) return true
        return database.insert(tableName, SQLiteDatabase.CONFLICT_IGNORE, values) != -1L
    }

    companion object
}
