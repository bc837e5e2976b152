// androidx.sqlite's framework database (SupportSQLiteDatabase, as FrameworkSQLiteDatabase wraps an
// android SQLiteDatabase) under the name app.sqlite.SqliteWrapper, as migrations receive it: it
// delegates every call to the database Room hands the migration.
package app.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

class SqliteWrapper(val database: SupportSQLiteDatabase) : SupportSQLiteDatabase by database
