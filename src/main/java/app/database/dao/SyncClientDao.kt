package app.database.dao

import app.converters.EnumConverters
import database.BaseDatabase
import database.RoomFlowQuery
import database.RoomQueryFactory
import database.TransactionContextElement
import dispatch.DispatcherSelector
import flow.FlowWrapper
import de.norvoto.pro.core.database.entity.SyncClientEntity
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext

internal class SyncClientDao(__db: BaseDatabase) : SyncClientDao2 {
    @JvmField
    val converters: EnumConverters = EnumConverters()

    @JvmField
    internal val __db: BaseDatabase = __db

    @JvmField
    val __insertAdapterOfSyncClientEntity: SyncListWriter =
        SyncListWriter(__db, this, 12)

    init {
        SyncConflictUpdate(__db, false, 5)
        UpdateStatementAdapter(__db, this, 12)
    }

    @JvmField
    val __deleteAdapterOfSyncClientEntity: UpdateSqlStatement =
        UpdateSqlStatement(__db, 23)

    init {
        UpdateSqlStatement(__db, 24)
    }

    @JvmField
    val __preparedStmtOfSoftDeleteClient: UpdateSqlStatement = UpdateSqlStatement(__db, 25)

    @JvmField
    val __preparedStmtOfRevoke: UpdateSqlStatement = UpdateSqlStatement(__db, 26)

    /**
     * Counts clients that are neither soft-deleted nor revoked. The flow is keyed to the
     * sync_clients table alone.
     */
    public override fun observeActiveCount(): FlowWrapper<Int?> {
        val sql = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM sync_clients WHERE isDeleted = 0 AND isRevoked = 0")
        val callable = SyncClientLoader(this, sql, 2) as Callable<Int?>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("sync_clients"), callable, null))
    }

    public override suspend fun insert(client: SyncClientEntity) {
        val insertCallable = SeedContinuation(
            this,
            27,
            client,
        )
        // Runs directly inside an open transaction, otherwise switches to the database's coroutine context
        if (__db.isOpenInternal() && __db.inTransaction()) {
            // The direct call keeps the insert within the caller's open transaction instead of
            // switching context.
            insertCallable.call()
        } else {
            // Outside a transaction, the context is chosen from the caller's coroutine context,
            // the TransactionContextElement key and the database.
            withContext(DispatcherSelector.select(coroutineContext, TransactionContextElement.key, __db)) {
                insertCallable.call()
            }
        }
    }

    public companion object
}
