/*
 * Stores and observes sync_conflicts rows. observeConflicts lists non-deleted conflicts newest
 * detectedAt first, and observeUnresolvedCount counts those whose resolvedAt is NULL. Both tie a
 * SyncConflictCallable to a RoomFlowQuery on sync_conflicts. insert and resolve hand a write
 * callable to run, which executes it directly inside an open transaction or otherwise under a
 * context from DispatcherSelector.
 */
package app.database.dao

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import dispatch.DispatcherSelector
import database.TransactionContextElement
import de.norvoto.pro.core.database.model.ConflictResolution
import de.norvoto.pro.core.database.entity.SyncConflictEntity
import app.converters.EnumConverters
import database.BaseDatabase
import database.RoomFlowQuery
import database.RoomQueryFactory
import flow.FlowWrapper
import java.util.concurrent.Callable

class SyncConflictDao(__db: BaseDatabase) : SyncConflictDaoHolder {
    public override fun observeUnresolvedCount(): FlowWrapper<Int?> {
        // A conflict stays unresolved while resolvedAt is NULL, and soft-deleted rows are left out
        // of the count.
        val sql = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM sync_conflicts WHERE isDeleted = 0 AND resolvedAt IS NULL")
        val callable = SyncConflictCallable(this, sql, 1) as Callable<Int?>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("sync_conflicts"), callable, null))
    }

    public companion object

    @JvmField
    val converters: EnumConverters = EnumConverters()

    @JvmField
    internal val __db: BaseDatabase = __db

    @JvmField
    val insertAdapter: EntityUpsertAdapter = EntityUpsertAdapter(__db, this, 13)

    init {
        SyncConflictUpdate(__db, false, 6)
        UpdateStatementAdapter(__db, this, 13)
    }

    @JvmField
    val __deleteAdapterOfSyncConflictEntity: UpdateSqlStatement =
        UpdateSqlStatement(__db, 27)

    fun observeConflicts(): FlowWrapper<List<SyncConflictEntity>> {
        val sql = RoomQueryFactory.acquire(0, "SELECT * FROM sync_conflicts WHERE isDeleted = 0 ORDER BY detectedAt DESC")
        val callable = SyncConflictCallable(this, sql, 0) as Callable<List<SyncConflictEntity>>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("sync_conflicts"), callable, null))
    }

    /**
     * The single entity goes to WriteTask with 38, where SyncClientDao.upsertAll passes a list
     * with 37.
     */
    suspend fun insert(conflict: SyncConflictEntity) = run(WriteTask(this, 38, conflict))

    /**
     * resolution, updatedAt and uuid go to DbUpdateCallable with mode 3. SyncClientDao.linkDevice
     * builds the same class without a mode argument.
     */
    suspend fun resolve(uuid: String, resolution: ConflictResolution, updatedAt: Long) = run(DbUpdateCallable(this, resolution, updatedAt, uuid, 3))

    private suspend fun run(task: Callable<*>) {
        // isOpenInternal is tested first, and inTransaction is only checked when it holds.
        if (__db.isOpenInternal && __db.inTransaction()) {
            task.call()
        } else {
            withContext(DispatcherSelector.select(coroutineContext, TransactionContextElement.key, __db)) {
                task.call()
            }
        }
    }
}
