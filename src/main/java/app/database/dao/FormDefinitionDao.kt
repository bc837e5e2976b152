/*
 * Exposes form definitions and form submissions as observable queries, one-shot reads and suspend
 * writes. Each observe or count method acquires a SQL statement, pairs it with a FormQueryCallable
 * whose classId picks how the cursor is mapped, and wraps both in a RoomFlowQuery registered on
 * the table it reads. Write methods build a callable around the entity and hand it to run, or to
 * the same inline check, which calls it at once inside an open transaction and otherwise switches
 * context first. Every read shown filters on isDeleted = 0, so soft-deleted rows never reach
 * callers.
 */
package app.database.dao

import app.converters.EnumConverters
import database.BaseDatabase
import database.RoomFlowQuery
import database.RoomQueryFactory
import database.TransactionContextElement
import dispatch.DispatcherSelector
import flow.FlowWrapper
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext

/**
 * The constructor takes the database. Property initializers and init blocks run in source order,
 * so __db and the adapters are built before any method can run.
 */
class FormDefinitionDao(__db: BaseDatabase) : FormDao {
    public override fun observeAll(): FlowWrapper<List<FormDefinitionEntity>> {
        // The first argument to acquire matches the number of ? placeholders in the SQL. It is 0
        // here, while the SyncClientDao lookups pass 1 and bind one string.
        val sql = RoomQueryFactory.acquire(0, "SELECT * FROM form_definitions WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC")
        // classId 2 maps every row to a FormDefinitionEntity and closes only the cursor. The
        // statement is released later, in FormQueryCallable.finalize, not at the end of each run.
        val callable = FormQueryCallable(this, sql, 2) as Callable<List<FormDefinitionEntity>>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("form_definitions"), callable, null))
    }

    public override suspend fun upsert(definition: FormDefinitionEntity) {
        // upsertDefinition builds the same SeedContinuation with 11 and the same entity, so both
        // methods perform the same write.
        val upsertCallable = SeedContinuation(
            this,
            11,
            definition,
        )
        // Runs directly inside an open transaction, otherwise switches to the database's coroutine context
        if (__db.isOpenInternal && __db.inTransaction()) {
            upsertCallable.call()
        } else {
            withContext(DispatcherSelector.select(coroutineContext, TransactionContextElement.key, __db)) {
                upsertCallable.call()
            }
        }
    }

    public companion object

    /**
     * countActive and countActiveDefinitions run the same SQL through classId 1. observeAll and
     * observeActiveDefinitions likewise share their SQL and classId 2.
     */
    public override fun countActive(): FlowWrapper<Int> {
        val sql = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM form_definitions WHERE isDeleted = 0")
        val callable = FormQueryCallable(this, sql, 1) as Callable<Int>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("form_definitions"), callable, null))
    }

    /**
     * This gives the same count as countSubmissions through classId 3, but typed Int?. The
     * callable still yields 0, not null, when no row comes back.
     */
    public override fun observeSubmissionCount(): FlowWrapper<Int?> {
        val sql = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM form_submissions WHERE isDeleted = 0")
        val callable = FormQueryCallable(this, sql, 3) as Callable<Int?>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("form_submissions"), callable, null))
    }

    @JvmField
    val converters: EnumConverters = EnumConverters()

    @JvmField
    internal val __db: BaseDatabase = __db

    @JvmField
    internal val __insertAdapterOfFormDefinitionEntity: FormEntityInsertionAdapter =
        FormEntityInsertionAdapter(__db, this, 0)

    @JvmField
    internal val __insertAdapterOfFormDefinitionEntity_1: FormEntityInsertionAdapter =
        FormEntityInsertionAdapter(__db, this, 1)

    @JvmField
    internal val __updateAdapterOfFormDefinitionEntity: FormEntityUpdateAdapter = FormEntityUpdateAdapter(__db, this, 0)

    init {
        FormEntityUpdateAdapter(__db, this, 1)
    }

    @JvmField
    val __deleteAdapterOfFormDefinitionEntity: UpdateSqlStatement =
        UpdateSqlStatement(__db, 7)

    init {
        UpdateSqlStatement(__db, 8)
    }

    public override suspend fun upsertAll(definitions: List<FormDefinitionEntity?>) {
        // definitions is typed List<FormDefinitionEntity?>, so null entries reach
        // ListUpsertCallable as given.
        val upsertCallable = ListUpsertCallable(
            this,
            definitions,
            0,
        )
        // Runs directly inside an open transaction, otherwise switches to the database's coroutine context
        if (__db.isOpenInternal && __db.inTransaction()) {
            upsertCallable.call()
        } else {
            withContext(DispatcherSelector.select(coroutineContext, TransactionContextElement.key, __db)) {
                upsertCallable.call()
            }
        }
    }

    public override fun observeActiveDefinitions(): FlowWrapper<List<FormDefinitionEntity>> {
        val sql = RoomQueryFactory.acquire(0, "SELECT * FROM form_definitions WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC")
        val callable = FormQueryCallable(this, sql, 2) as Callable<List<FormDefinitionEntity>>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("form_definitions"), callable, null))
    }

    public override fun countActiveDefinitions(): FlowWrapper<Int> {
        val sql = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM form_definitions WHERE isDeleted = 0")
        val callable = FormQueryCallable(this, sql, 1) as Callable<Int>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("form_definitions"), callable, null))
    }

    /** Newest submissions first; classId 4 maps form_submissions rows. */
    public override fun observeSubmissions(): FlowWrapper<List<FormSubmissionEntity>> {
        val sql = RoomQueryFactory.acquire(0, "SELECT * FROM form_submissions WHERE isDeleted = 0 ORDER BY createdAt DESC")
        val callable = FormQueryCallable(this, sql, 4) as Callable<List<FormSubmissionEntity>>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("form_submissions"), callable, null))
    }

    public override fun countSubmissions(): FlowWrapper<Int> {
        val sql = RoomQueryFactory.acquire(0, "SELECT COUNT(*) FROM form_submissions WHERE isDeleted = 0")
        val callable = FormQueryCallable(this, sql, 3) as Callable<Int>
        return FlowWrapper(RoomFlowQuery(__db, arrayOf("form_submissions"), callable, null))
    }

    /** One-shot read; classId 0 releases the statement itself. */
    public override suspend fun getAllForms(): List<FormDefinitionEntity> {
        val sql = RoomQueryFactory.acquire(0, "SELECT * FROM form_definitions WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC")
        // Because classId 0 closes the cursor and releases the statement in its own finally, the
        // statement is not left for finalize.
        return RoomQueryFactory.execute(__db, null, FormQueryCallable(this, sql, 0))
    }

    public override suspend fun markDeleted(uuid: String, updatedAt: Long) = run(BindAndExecuteCallable(this, updatedAt, uuid, 2))

    public override suspend fun upsertDefinition(definition: FormDefinitionEntity) = run(SeedContinuation(this, 11, definition))

    /**
     * A single submission is wrapped in a one-element list and goes through the same WriteTask 44
     * as upsertSubmissions.
     */
    public override suspend fun upsertSubmissionDurably(submission: FormSubmissionEntity) = run(WriteTask(this, 44, listOf(submission)))

    public override suspend fun upsertSubmissions(submissions: List<FormSubmissionEntity>) = run(WriteTask(this, 44, submissions))

    // Runs directly inside an open transaction, otherwise switches to the database's coroutine context
    private suspend fun run(task: Callable<*>) {
        // isOpenInternal is tested first, so inTransaction is only asked of an open database.
        if (__db.isOpenInternal && __db.inTransaction()) {
            task.call()
        } else {
            withContext(DispatcherSelector.select(coroutineContext, TransactionContextElement.key, __db)) {
                task.call()
            }
        }
    }
}
