/*
 * Gives access to invoices over database. markDeletedStatement is the reusable update that
 * DbUpdateCallable kind 0 binds with a status, a timestamp and a uuid, while findByOrderId reads
 * rows.
 */
package app.database.dao

import androidx.sqlite.db.SupportSQLiteCompat.Api16Impl
import app.converters.EnumConverters

class InvoiceDaoImpl(val database: H1.v_2) : InvoiceDao {
    val lock = EnumConverters()
    val insertAdapter = EntityUpsertAdapter(database, this, 5)

    init {
        UpdateStatementAdapter(database, this, 5)
    }

    val markDeletedStatement = UpdateSqlStatement(database, 9)
    val purgeStatement = UpdateSqlStatement(database, 10)

    companion object {
    }

    /**
     * Lists an order's invoices that are not flagged deleted, newest createdAt first.
     * SeedContinuation kind 13 turns the query result into the return value.
     */
    suspend fun findByOrderId(orderId: String): Any? {
        val acquire = H1.g_2.a(1, "SELECT * FROM invoices WHERE orderId = ? AND isDeleted = 0 ORDER BY createdAt DESC")
        acquire.M0(1, orderId)
        return H1.g_2.c(this.database, Api16Impl.createCancellationSignal(), SeedContinuation(this, 13, acquire))
    }
}
