// Room's SharedSQLiteStatement (androidx.room.SharedSQLiteStatement) under its shrinker name H1.B_2:
// d = createQuery, a = acquire, f = release; the statement comes wrapped as M1.j_2. The pooling is
// Room's own SharedSQLiteStatement, held inside.
package H1

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.sqlstatement.SqlStatement

abstract class B_2(database: RoomDatabase) : app.sqlite.StatementPool {
    private val shared = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = d()
    }

    abstract fun d(): String

    fun a(): M1.j_2 = M1.j_2(shared.acquire())

    fun f(statement: M1.j_2) = shared.release(statement.statement)

    override fun acquire(): SqlStatement = a()

    override fun release(statement: SqlStatement) = f(statement as M1.j_2)
}
