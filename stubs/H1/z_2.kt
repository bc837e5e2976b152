// Room's RoomSQLiteQuery (androidx.room.RoomSQLiteQuery, final) under its shrinker name H1.z_2: a thin
// wrapper with the renamed binders (M0 string, n2 long, Q4 null, C4 double, a = release) and the
// names the other DAO styles use for the same query (RoomQuery, SqlQuery).
package H1

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

class z_2(val query: RoomSQLiteQuery) : SupportSQLiteQuery by query, app.db.SqlQuery, app.sqlite.SqlQuery {
    fun M0(index: Int, value: String) = query.bindString(index, value)
    fun n2(index: Int, value: Long) = query.bindLong(index, value)
    fun Q4(index: Int) = query.bindNull(index)
    fun C4(value: Double, index: Int) = query.bindDouble(index, value)
    fun bindString(index: Int, value: String) = query.bindString(index, value)
    fun a() = query.release()
    override fun release() = query.release()
}
