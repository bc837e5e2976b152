// Room's RoomDatabase (androidx.room.RoomDatabase) under the name app.sqlite.LocalDatabase: the
// transaction members Java DAO code calls; H1.v_2 (RoomDatabase) implements it.
package app.sqlite

interface LocalDatabase {
    fun beginTransaction()
    fun setTransactionSuccessful()
    fun endTransaction()
}
