/*
 * Manages outbox_entries rows for the OutboxDao contract: it inserts entries, updates their
 * delivery status, soft-deletes them and observes them. Every write wraps its arguments in a task
 * object. That task runs inline when the database is open and already inside a transaction, and
 * under withContext on the dispatcher from resolveAndCast$RoomKt otherwise. Reads are
 * RoomFlowQuery instances tied to outbox_entries and wrapped in FlowWrapper.
 */
package app.database.dao

import app.converters.EnumConverters
import app.database.AppDispatchers
import app.database.FetchTask
import app.database.RoomDatabase
import app.database.RoomFlowQuery
import app.database.RoomQuery
import app.database.RoomQueryFactory
import app.flow.FlowWrapper
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.model.OutboxStatus
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class OutboxDaoImpl(
    @JvmField internal val database: RoomDatabase
) : OutboxDao {
    @JvmField internal val converters: EnumConverters = EnumConverters()

    /**
     * These adapters and statements are created once per DAO and reused. Instances of the same
     * class differ only by the integer selector passed in.
     */
    @JvmField internal val outboxEntryAdapter: EntityUpsertAdapter = EntityUpsertAdapter(database, this, 9)

    @JvmField internal val outboxCountAdapter: UpdateStatementAdapter = UpdateStatementAdapter(database, this, 9)

    @JvmField internal val outboxUpdateAdapter: UpdateSqlStatement = UpdateSqlStatement(database, 19)

    @JvmField internal val outboxDeleteAdapter: UpdateSqlStatement = UpdateSqlStatement(database, 20)

    @JvmField internal val updateStatement18: UpdateSqlStatement = UpdateSqlStatement(database, 21)

    public override suspend fun updateStatus(
        uuid: String,
        status: OutboxStatus,
        errorMessage: String?,
        nextRetryAt: Long?,
        lastAttemptAt: Long,
    ) {
        // The task receives the values in a different order from the method's parameters: uuid
        // moves to last. The nullable errorMessage and nextRetryAt are passed through unchanged.
        val statusUpdate = OutboxStatusUpdate(
            this@OutboxDaoImpl,
            status,
            errorMessage,
            nextRetryAt,
            lastAttemptAt,
            uuid,
        )
        val useCoroutine = database.isOpen
        // Inside an open transaction the task runs directly on the current thread.
        val immediateRun = useCoroutine && database.inTransaction()
        if (immediateRun) {
            statusUpdate.call()
        } else {
            val dispatcher = A.d_2.f(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(statusUpdate, null))
        }
    }

    public override suspend fun softDelete(id: String, timestamp: Long) {
        // softDelete hands the caller's timestamp and id to OutboxUpdateTask with selector 0. The
        // row itself is not removed by any SQL shown here.
        val deleteTask = OutboxUpdateTask(
            this@OutboxDaoImpl,
            timestamp,
            id,
            0,
        )
        val useCoroutine = database.isOpen
        // Inside an open transaction the task runs directly on the current thread.
        val immediateRun = useCoroutine && database.inTransaction()
        if (immediateRun) {
            deleteTask.call()
        } else {
            val dispatcher = A.d_2.f(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(deleteTask, null))
        }
    }

    public override fun observeAll(): FlowWrapper<List<OutboxEntryEntity>> {
        // The list is newest first by createdAt, and rows with a nonzero isDeleted are excluded.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            0,
            "SELECT * FROM outbox_entries WHERE isDeleted = 0 ORDER BY createdAt DESC",
        )
        return FlowWrapper(
            RoomFlowQuery(
                database,
                arrayOf("outbox_entries"),
                OutboxEntryQuery(this@OutboxDaoImpl, _statement, 1),
                null,
            )
        )
    }

    public override fun observePendingCount(): FlowWrapper<Int> {
        // Only rows whose status text is exactly WAITING and that are not deleted are counted. For
        // example, three WAITING rows, one of them with isDeleted = 1, give a count of 2.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            0,
            "SELECT COUNT(*) FROM outbox_entries WHERE status = 'WAITING' AND isDeleted = 0",
        )
        return FlowWrapper(
            RoomFlowQuery(
                database,
                arrayOf("outbox_entries"),
                OutboxEntryQuery(this@OutboxDaoImpl, _statement, 3),
                null,
            )
        )
    }

    public override suspend fun insert(entry: OutboxEntryEntity) {
        // The entry goes to OutboxEntryTask with selector 1 before the inline-or-dispatched choice
        // below.
        val persistTask = OutboxEntryTask(this@OutboxDaoImpl, entry, 1)
        val useCoroutine = database.isOpen
        // Inside an open transaction the task runs directly on the current thread.
        val immediateRun = useCoroutine && database.inTransaction()
        if (immediateRun) {
            persistTask.call()
        } else {
            val dispatcher = A.d_2.f(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(persistTask, null))
        }
    }

    public override suspend fun getDueEntries(now: Long): List<OutboxEntryEntity> {
        // Due means still waiting, not deleted, and either never scheduled or scheduled for now or
        // earlier. FAILED entries are never due. Oldest first, so the queue is sent in order.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            2,
            "SELECT * FROM outbox_entries WHERE status = ? AND isDeleted = 0 AND (nextRetryAt IS NULL OR nextRetryAt <= ?) ORDER BY createdAt ASC",
        )
        _statement.M0(1, OutboxStatus.WAITING.name)
        _statement.n2(2, now)
        // Mode 0 releases the statement at the end of call().
        return RoomQueryFactory.execute(database, null, OutboxEntryQuery(this@OutboxDaoImpl, _statement, 0))
    }

    public override fun observeFailedCount(): FlowWrapper<Int> {
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            1,
            "SELECT COUNT(*) FROM outbox_entries WHERE status = ? AND isDeleted = 0",
        )
        _statement.M0(1, OutboxStatus.FAILED.name)
        return FlowWrapper(
            RoomFlowQuery(
                database,
                arrayOf("outbox_entries"),
                OutboxEntryQuery(this@OutboxDaoImpl, _statement, 2),
                null,
            )
        )
    }

    public override fun observeOutbox(): FlowWrapper<List<OutboxEntryEntity>> {
        // The same rows as observeAll: newest first, soft-deleted rows left out.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            0,
            "SELECT * FROM outbox_entries WHERE isDeleted = 0 ORDER BY createdAt DESC",
        )
        return FlowWrapper(
            RoomFlowQuery(
                database,
                arrayOf("outbox_entries"),
                OutboxEntryQuery(this@OutboxDaoImpl, _statement, 1),
                null,
            )
        )
    }

    public override suspend fun bulkInsert(entries: List<OutboxEntryEntity>) = runWrite(WriteTask(this@OutboxDaoImpl, 35, entries))

    // The soft delete: UpdateSqlStatement 21 sets isDeleted = 1 and updatedAt.
    public override suspend fun markDeleted(uuid: String, updatedAt: Long) = runWrite(OutboxUpdateTask(this@OutboxDaoImpl, updatedAt, uuid, 1))

    // Selector 0 goes through the update adapter (UPDATE OR ABORT by uuid).
    public override suspend fun update(entry: OutboxEntryEntity) = runWrite(OutboxEntryTask(this@OutboxDaoImpl, entry, 0))

    public override suspend fun upsert(entry: OutboxEntryEntity) = runWrite(OutboxEntryTask(this@OutboxDaoImpl, entry, 1))

    private suspend fun runWrite(task: java.util.concurrent.Callable<*>) {
        // Inside an open transaction the task runs directly on the current thread.
        if (database.isOpen && database.inTransaction()) {
            task.call()
        } else {
            val dispatcher = A.d_2.f(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(task, null))
        }
    }

    public companion object
}
