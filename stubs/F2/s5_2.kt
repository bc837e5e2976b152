// Room's DBUtil (androidx.room.util.DBUtil) under its shrinker name F2.s5_2: b = query(db, query, false, null).
package F2

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteQuery

object s5_2 {
    @JvmStatic
    fun b(db: RoomDatabase, query: SupportSQLiteQuery): Cursor = roomQuery(db, query, false, null)
}
