// Room's RoomSQLiteQuery under the name app.db.SqlQuery (Java DAO code); H1.z_2 implements it.
package app.db

interface SqlQuery : androidx.sqlite.db.SupportSQLiteQuery {
    fun release()
}
