// Room's RoomSQLiteQuery under the name app.sqlite.SqlQuery (Java DAO code); H1.z_2 implements it.
package app.sqlite

interface SqlQuery : androidx.sqlite.db.SupportSQLiteQuery {
    fun release()
}
