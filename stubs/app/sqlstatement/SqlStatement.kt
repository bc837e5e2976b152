// androidx.sqlite's SupportSQLiteStatement under the name app.sqlstatement.SqlStatement (Java DAO
// code); M1.j_2 implements it.
package app.sqlstatement

// bindDouble(value, index): the renamed binder with the value first, as the Java DAO code calls it.
interface SqlStatement : androidx.sqlite.db.SupportSQLiteStatement {
    fun bindDouble(value: Double, index: Int) = bindDouble(index, value)
}
