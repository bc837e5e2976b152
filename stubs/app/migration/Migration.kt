// Room's Migration (androidx.room.migration.Migration) under the name app.migration.Migration: the
// step from startVersion to endVersion, whose migrate receives the database as app.sqlite.SqliteWrapper.
package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase
import app.sqlite.SqliteWrapper

abstract class Migration(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    abstract fun migrate(db: SqliteWrapper)

    override fun migrate(db: SupportSQLiteDatabase) = migrate(SqliteWrapper(db))
}
