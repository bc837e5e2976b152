// androidx.sqlite.db.SupportSQLiteDatabase under its shrinker name L1.a_2: it hands every call on
// to the real database, plus the renamed members the lowered code calls: J0 = execSQL,
// H1(table, values) = insert (conflict ABORT), q3 = query.
package L1

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

open class a_2(@JvmField val real: SupportSQLiteDatabase) : SupportSQLiteDatabase by real {
    fun J0(sql: String) = real.execSQL(sql)
    fun H1(table: String, values: ContentValues): Long = real.insert(table, SQLiteDatabase.CONFLICT_ABORT, values)
    fun q3(sql: String): Cursor = real.query(sql)
}
