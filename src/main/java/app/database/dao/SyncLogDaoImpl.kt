/*
 * The sync log DAO keeps database and insertAdapter. The adapters built in init are constructed
 * but not kept in any field.
 */
package app.database.dao

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import de.norvoto.pro.core.database.entity.SyncLogEntity
import app.converters.EnumConverters

class SyncLogDaoImpl(@JvmField val database: H1.v_2) : SyncLogDao {
    @JvmField val converters = EnumConverters()
    @JvmField val insertAdapter = EntityUpsertAdapter(database, this, 14)

    init {
        ArticleUpdateAdapter(database, false, 7)
        UpdateStatementAdapter(database, this, 14)
        UpdateSqlStatement(database, 28)
    }

    companion object {
    }

    override fun observeLogs(): Flow<List<SyncLogEntity>> =
        R6.j_2(H1.d_2(database, arrayOf("sync_logs"), SyncLogQueryCallable(this, H1.g_2.a(0, "SELECT * FROM sync_logs WHERE isDeleted = 0 ORDER BY startedAt DESC"), 1), null))

    override suspend fun insert(log: SyncLogEntity) {
        val task = WriteTask(this, 39, log)
        if (!database.m() || !database.j()) {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) { task.call() }
        } else task.call()
    }
}
