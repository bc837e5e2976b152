// Room's CursorUtil.getColumnIndexOrThrow and DBUtil.query under the names app.channel.CursorColumns,
// DbUtil and DatabaseQueries (DAO code in Java and Kotlin).
package app.channel

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object CursorColumns {
    @JvmStatic fun getColumnIndex(cursor: Cursor, name: String): Int = F2.r5_2.a(cursor, name)
    @JvmStatic fun indexOf(cursor: Cursor, name: String): Int = F2.r5_2.a(cursor, name)
    @JvmStatic fun indexOrThrow(cursor: Cursor, name: String): Int = F2.r5_2.a(cursor, name)
}

object DbUtil {
    @JvmStatic fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = F2.s5_2.b(db, query)
}

object DatabaseQueries {
    @JvmStatic fun query(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = F2.s5_2.b(db, query)
}
