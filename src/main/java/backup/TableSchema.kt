package backup

import android.content.ContentValues
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import app.util.MiscUtils
import backup.NumericValue as ColumnValue
import backup.WholeNumber as IntegerValue
import backup.Fraction as RealValue
import backup.Text as TextValue
import java.util.Locale
import kotlin.NoWhenBranchMatchedException as NoBranchMatchedException

/**
 * The column types of the database's tables, read before a restore, and the typed storing of one
 * snapshot cell. (Moved out of the merged class app.holder.TaggedHolder, where it was tag 12.)
 */
class TableSchema {

    @JvmField
    val target: Any?

    constructor(database: SqlDatabase) {
        // The database is kept untyped and cast back to SupportSQLiteDatabase on each query.
        target = database
    }

    fun readTableColumns(tableName: String): LinkedHashMap<String, String> {
        val result = LinkedHashMap<String, String>()
        // Backticks quote the table name, so names that are SQL keywords still work.
        val sql = MiscUtils.concatThree("PRAGMA table_info(`", tableName, "`)")
        val cursor = (target as SqlDatabase).query(sql)
        cursor.use { cursor2 ->
            val nameIndex: Int = cursor2.getColumnIndexOrThrow("name")
            val typeIndex: Int = cursor2.getColumnIndexOrThrow("type")
            while (cursor2.moveToNext()) {
                val name = cursor2.getString(nameIndex)
                // A column declared without a type yields null here; the empty string sends it
                // down the text path of putTypedValue.
                val type = cursor2.getString(typeIndex) ?: ""
                result.put(name, type)
            }
        }
        return result
    }

    companion object {
        // Stores the value according to the type affinity of the column's declared type.
        @JvmStatic
        fun putTypedValue(values: ContentValues, key: String, value: ColumnValue?, typeName: String) {
            // Locale.ROOT keeps the uppercasing the same on every device locale.
            val upper = typeName.uppercase(Locale.ROOT)
            val isInteger = upper.contains("INT", false)
            val nullValue: ColumnValue? = null
            // Any type containing INT or BOOL takes the integer path, e.g. "BIGINT" or "BOOLEAN";
            // then REAL, FLOA or DOUB select the real path, and everything else is text.
            if (!isInteger && !upper.contains("BOOL", false)) {
                if (!upper.contains("REAL", false) && !upper.contains("FLOA", false) && !upper.contains("DOUB", false)) {
                    if (value is TextValue) {
                        values.put(key, value.value)
                    } else if (value is IntegerValue) {
                        // Numbers put into a text column are stored as their decimal string, e.g.
                        // 42 becomes "42".
                        values.put(key, value.value.toString())
                    } else if (value is RealValue) {
                        values.put(key, value.value.toString())
                    } else {
                        // null (a JSON null cell) is the only other accepted value; anything else throws.
                        if (value != nullValue) {
                            throw NoBranchMatchedException()
                        }
                        values.putNull(key)
                    }
                } else if (value is IntegerValue) {
                    values.put(key, value.value.toDouble())
                } else if (value is RealValue) {
                    values.put(key, value.value.toDouble())
                } else if (value is TextValue) {
                    // Text that doesn't parse as a number, such as "abc", leaves the key out of
                    // the ContentValues entirely.
                    val number = value.value.toDoubleOrNull()
                    if (number != null) {
                        values.put(key, number.toDouble())
                    }
                } else {
                    if (value != nullValue) {
                        throw NoBranchMatchedException()
                    }
                    values.putNull(key)
                }
            } else if (value is IntegerValue) {
                values.put(key, value.value.toLong())
            } else if (value is RealValue) {
                values.put(key, value.value.toLong())
            } else if (value is TextValue) {
                // Text such as "12" becomes 12L, while "1.5" fails toLongOrNull and the key is
                // left out.
                val number = value.value.toLongOrNull()
                if (number != null) {
                    values.put(key, number.toLong())
                }
            } else {
                if (value != nullValue) {
                    throw NoBranchMatchedException()
                }
                values.putNull(key)
            }
        }
    }
}
