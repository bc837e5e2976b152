/*
 * Reads and writes sync_clients rows, each carrying a uuid, a tokenHash, revocation and deletion
 * flags and an employeeName. Observed queries pair a statement with SyncClientLoader and wrap it
 * in a RoomFlowQuery on sync_clients. Lookups by uuid or token hash bind one string and run once
 * through RoomQueryFactory.execute. Writes go through run, which calls the task directly inside an
 * open transaction and otherwise switches context first. Every read shown skips rows with
 * isDeleted set, and the token lookup and active count also skip revoked rows.
 */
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

class SyncClientDao(__db: BaseDatabase) : SyncClientDao2 {
    @JvmField
    val converters: EnumConverters = EnumConverters()

    @JvmField
    internal val __db: BaseDatabase = __db

    @JvmField
    val __insertAdapterOfSyncClientEntity: EntityUpsertAdapter =
        EntityUpsertAdapter(__db, this, 12)

    init {
        SyncConflictUpdate(__db, false, 5)
        UpdateStatementAdapter(__db, this, 12)
    }

    @JvmField
    val __deleteAdapterOfSyncClientEntity: UpdateSqlStatement =
        UpdateSqlStatement(__db, 23)

    /**
     * updateLastSync below uses this prepared statement.
     */
    @JvmField
    val __preparedStmtOfUpdateLastSync: UpdateSqlStatement = UpdateSqlStatement(__db, 24)

    @JvmField
    val __preparedStmtOfSoftDeleteClient: UpdateSqlStatement = UpdateSqlStatement(__db, 25)

    @JvmField
    val __preparedStmtOfRevoke: UpdateSqlStatement = UpdateSqlStatement(__db, 26)

    /**
     * A client counts as active only when it is neither soft-deleted nor revoked.
     */
    public fun observeActiveCount(): FlowWrapper<Int?> {
        val sql = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM sync_clients WHERE isDeleted = 0 AND isRevoked = 0")
        val callable = SyncClientLoader(this, sql, 2) as Callable<Int?>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("sync_clients"), callable, null))
    }

    public suspend fun insert(client: SyncClientEntity) {
        val insertCallable = SeedContinuation(
            this,
            27,
            client,
        )
        // Runs directly inside an open transaction, otherwise switches to the database's coroutine context
        if (__db.isOpenInternal && __db.inTransaction()) {
            insertCallable.call()
        } else {
            withContext(DispatcherSelector.select(coroutineContext, TransactionContextElement.key, __db)) {
                insertCallable.call()
            }
        }
    }

    suspend fun getByUuid(uuid: String): SyncClientEntity? {
        // The single ? is bound at index 1, matching the 1 passed to acquire, since SQLite bind
        // indexes start at 1. LIMIT 1 caps the result at one row.
        val sql = RoomQueryFactory.acquire(1, "SELECT * FROM sync_clients WHERE uuid = ? AND isDeleted = 0 LIMIT 1")
        sql.bindString(1, uuid)
        return RoomQueryFactory.execute(__db, null, SyncClientLoader(this, sql, 0))
    }

    suspend fun findActiveByTokenHash(tokenHash: String): SyncClientEntity? {
        // The argument is compared as given against the stored tokenHash column, and a revoked or
        // deleted client never matches.
        val sql = RoomQueryFactory.acquire(1, "SELECT * FROM sync_clients WHERE tokenHash = ? AND isRevoked = 0 AND isDeleted = 0 LIMIT 1")
        sql.bindString(1, tokenHash)
        return RoomQueryFactory.execute(__db, null, SyncClientLoader(this, sql, 1))
    }

    fun observeClients(): FlowWrapper<List<SyncClientEntity>> {
        // COLLATE NOCASE ignores ASCII letter case when sorting, so alice and Bob sort as alice,
        // Bob rather than Bob, alice.
        val sql = RoomQueryFactory.acquire(0, "SELECT * FROM sync_clients WHERE isDeleted = 0 ORDER BY employeeName COLLATE NOCASE ASC")
        val callable = SyncClientLoader(this, sql, 3) as Callable<List<SyncClientEntity>>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("sync_clients"), callable, null))
    }

    /** Binds the client [uuid] to [deviceId] unless it is already bound. */
    suspend fun linkDevice(deviceId: String, updatedAt: Long, uuid: String) = run(DbUpdateCallable(this, deviceId, updatedAt, uuid))

    suspend fun markDeleted(uuid: String, updatedAt: Long) = run(BindAndExecuteCallable(this, updatedAt, uuid, 6))

    suspend fun updateBlocked(uuid: String, blocked: Boolean, updatedAt: Long) = run(SyncClientUpdater(this, blocked, updatedAt, uuid, 0))

    /** Notes the client [uuid]'s last sync at [lastSyncAt]. */
    suspend fun updateLastSync(uuid: String, lastSyncAt: Long, updatedAt: Long) = run(Callable {
        val statement = __preparedStmtOfUpdateLastSync.a()
        statement.n2(1, lastSyncAt)
        statement.n2(2, updatedAt)
        statement.M0(3, uuid)
        // Because the try blocks are nested, the inner finally runs after the update step whether
        // that step succeeds or throws. The outer finally then passes the statement to
        // __preparedStmtOfUpdateLastSync.f even if the inner block failed.
        try {
            __db.c()
            try {
                statement.b()
                __db.p()
            } finally {
                __db.k()
            }
        } finally {
            __preparedStmtOfUpdateLastSync.f(statement)
        }
    })

    /**
     * The whole list goes to WriteTask with 37 in a single task.
     */
    suspend fun upsertAll(clients: List<SyncClientEntity>) = run(WriteTask(this, 37, clients))

    private suspend fun run(task: Callable<*>) {
        if (__db.isOpenInternal && __db.inTransaction()) {
            task.call()
        } else {
            withContext(DispatcherSelector.select(coroutineContext, TransactionContextElement.key, __db)) {
                task.call()
            }
        }
    }

    public companion object
}
