/*
 * Hands out one SqliteWrapper per holder and reuses it while it wraps the given database, creating
 * and storing a new one otherwise.
 */
package app.channel

import android.database.sqlite.SQLiteDatabase
import app.sqlite.SqliteWrapper
import app.sqlite.SqliteWrapperHolder

fun getOrCreateWrapper(
    refHolder: SqliteWrapperHolder,
    sqLiteDatabase: SQLiteDatabase
)            : SqliteWrapper
{
    // A wrapper built for a different database is replaced, not reused.
    return refHolder.wrapper
        ?.takeIf { it.database == sqLiteDatabase }
        ?: run {
            val wrapper = SqliteWrapper(sqLiteDatabase)
            refHolder.wrapper = wrapper
            wrapper
        }
}
