/*
 * Gives access to invoices over database. markDeletedStatement is the reusable update that
 * DbUpdateCallable kind 0 binds with a status, a timestamp and a uuid, while findByOrderId reads
 * rows.
 */
package app.database.dao

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import de.norvoto.pro.core.database.entity.InvoiceEntity
import androidx.sqlite.db.SupportSQLiteCompat.Api16Impl
import app.converters.EnumConverters

class InvoiceDaoImpl(@JvmField val database: H1.v_2) : InvoiceDao {
    @JvmField val converters = EnumConverters()
    @JvmField val insertAdapter = EntityUpsertAdapter(database, this, 5)

    init {
        UpdateStatementAdapter(database, this, 5)
    }

    @JvmField val markDeletedStatement = UpdateSqlStatement(database, 9)
    @JvmField val purgeStatement = UpdateSqlStatement(database, 10)

    companion object {
    }

    /**
     * Lists an order's invoices that are not flagged deleted, newest createdAt first.
     * SeedContinuation kind 13 turns the query result into the return value.
     */
    override suspend fun findByOrderId(orderId: String): List<InvoiceEntity> {
        val acquire = H1.g_2.a(1, "SELECT * FROM invoices WHERE orderId = ? AND isDeleted = 0 ORDER BY createdAt DESC")
        acquire.M0(1, orderId)
        return H1.g_2.c(this.database, Api16Impl.createCancellationSignal(), SeedContinuation(this, 13, acquire))
    }

    override suspend fun getByOrder(orderId: String): List<InvoiceEntity> = findByOrderId(orderId)

    override suspend fun insert(invoice: InvoiceEntity) = runWrite(WriteTask(this, 31, invoice))

    override suspend fun softDelete(updatedAt: Long, uuid: String) = runWrite(BindAndExecuteCallable(this, updatedAt, uuid, 3))

    private suspend fun runWrite(task: java.util.concurrent.Callable<*>) {
        if (!database.m() || !database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) { task.call() }
        } else task.call()
    }
}
