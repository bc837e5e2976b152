// androidx.sqlite's SupportSQLiteStatement under its shrinker name M1.j_2: a thin wrapper over the real
// statement with the renamed binders (M0 string, n2 long, Q4 null, C4 double) and b = executeUpdateDelete.
package M1

import androidx.sqlite.db.SupportSQLiteStatement

class j_2(val statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement, app.sqlstatement.SqlStatement {
    fun M0(index: Int, value: String) = statement.bindString(index, value)
    fun n2(index: Int, value: Long) = statement.bindLong(index, value)
    fun Q4(index: Int) = statement.bindNull(index)
    fun C4(value: Double, index: Int) = statement.bindDouble(index, value)
    fun b(): Int = statement.executeUpdateDelete()
}
