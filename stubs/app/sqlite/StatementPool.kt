// Room's SharedSQLiteStatement (acquire/release) under the name app.sqlite.StatementPool (Java DAO
// code); H1.B_2 implements it.
package app.sqlite

import app.sqlstatement.SqlStatement

interface StatementPool {
    fun acquire(): SqlStatement
    fun release(statement: SqlStatement)
}
