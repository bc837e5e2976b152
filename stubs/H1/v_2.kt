// Room's RoomDatabase (androidx.room.RoomDatabase) under its shrinker name H1.v_2, with the renamed
// members the DAO code calls: c/p/k = begin/setSuccessful/end transaction, m = isOpenInternal,
// j = inTransaction, a/b = assertNotMainThread/assertNotSuspendingTransaction, g = openHelper (g().l3() =
// writableDatabase as L1.a_2, .c1(sql) = compileStatement as M1.j_2). AppDatabase extends it, so the value handed on is Room's own database.
package H1

import androidx.room.RoomDatabase

abstract class v_2 : RoomDatabase(), app.sqlite.LocalDatabase {
    fun c() = beginTransaction()
    fun p() = setTransactionSuccessful()
    fun k() = endTransaction()
    fun m(): Boolean = isOpenInternal
    fun j(): Boolean = inTransaction()
    fun a() = assertNotMainThread()
    fun b() = assertNotSuspendingTransaction()
    fun g(): Helper = Helper(openHelper)

    class Helper(val helper: androidx.sqlite.db.SupportSQLiteOpenHelper) {
        fun l3(): Database = Database(helper.writableDatabase)
    }

    class Database(val database: androidx.sqlite.db.SupportSQLiteDatabase) : L1.a_2(database) {
        fun c1(sql: String): M1.j_2 = M1.j_2(database.compileStatement(sql))
    }
}
