/*
 * Reads and writes orders rows for the OrderDao contract, with one RoomDatabase shared by every
 * adapter, statement and query object built here. A read acquires a RoomQuery, binds its
 * arguments, and then either runs once through RoomQueryFactory.execute or is wrapped in a
 * RoomFlowQuery inside a FlowWrapper for observation. A write builds a task object and runs it
 * inline when a transaction is already open. Otherwise it runs under withContext on the dispatcher
 * returned by resolveAndCast$RoomKt.
 */
package app.database.dao

import androidx.sqlite.db.SupportSQLiteCompat
import app.converters.EnumConverters
import app.database.AppDispatchers
import app.database.FetchTask
import app.database.RoomDatabase
import app.database.RoomFlowQuery
import app.database.RoomQuery
import app.database.RoomQueryFactory
import app.flow.FlowWrapper
import app.util.MiscUtils
import de.norvoto.pro.core.database.entity.OrderEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class OrderDaoImpl2(
    private val database: RoomDatabase
) : OrderDao {

    private val transactionLock: EnumConverters = EnumConverters()

    /**
     * Adapters and statements are built once per DAO instance and reused by every call. Paired
     * instances of one class differ only by the trailing integer, and the adapters receive this
     * DAO as well as the database.
     */
    private val orderInsertionAdapter: OrderInsertAdapter = OrderInsertAdapter(database, this, 0)

    private val orderDeletionAdapter: OrderInsertAdapter = OrderInsertAdapter(database, this, 1)

    private val orderUpdateAdapter: OrderUpdateAdapter = OrderUpdateAdapter(database, this, 0)

    private val orderDeletionTracker: OrderUpdateAdapter = OrderUpdateAdapter(database, this, 1)

    private val updateStatement14: UpdateSqlStatement = UpdateSqlStatement(database, 14)

    private val updateStatement15: UpdateSqlStatement = UpdateSqlStatement(database, 15)

    private val updateStatement16: UpdateSqlStatement = UpdateSqlStatement(database, 16)

    private val updateStatement17: UpdateSqlStatement = UpdateSqlStatement(database, 17)

    private val updateStatement18: UpdateSqlStatement = UpdateSqlStatement(database, 18)

    public override suspend fun findByUuid(uuid: String): OrderEntity? {
        // The first acquire argument is 1 because the SQL has one ? placeholder. LIMIT 1 caps the
        // read at a single row even if several rows share the uuid.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            1,
            "SELECT * FROM orders WHERE uuid = ? LIMIT 1",
        )
        // SQLite parameters count from 1, so the single uuid argument goes to index 1.
        var _argIndex: Int = 1
        _statement.bindString(index = _argIndex, value = uuid)
        return RoomQueryFactory.execute(
            database,
            SupportSQLiteCompat.Api16Impl.createCancellationSignal(),
            OrderNumbersQuery(this@OrderDaoImpl2, _statement, 1),
        )
    }

    public override fun observeActiveOrders(): FlowWrapper<List<OrderEntity>> {
        // Rows with a nonzero isDeleted are left out. When scheduledAt values are equal, createdAt
        // breaks the tie: of two orders scheduled at 100 with createdAt 5 and 9, the one created
        // at 9 comes first.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            0,
            "SELECT * FROM orders WHERE isDeleted = 0 ORDER BY scheduledAt DESC, createdAt DESC",
        )
        return FlowWrapper(
            RoomFlowQuery(
                database,
                arrayOf("orders"),
                OrderNumbersQuery(this@OrderDaoImpl2, _statement, 4),
                null,
            )
        )
    }

    public override suspend fun insert(entity: OrderEntity) {
        val persistTask = WriteTask(this@OrderDaoImpl2, 21, entity)
        // Because && short-circuits, inTransaction is only checked when the database is open. A
        // closed database, or an open one with no transaction, takes the withContext branch.
        val useCoroutine = database.isOpen()
        // Inside an open transaction the task runs directly on the current thread.
        val immediateRun = useCoroutine && database.inTransaction()
        if (immediateRun) {
            persistTask.call()
        } else {
            val dispatcher = MiscUtils.`resolveAndCast$RoomKt`(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(persistTask, null))
        }
    }

    public override suspend fun insertAll(orders: List<OrderEntity>) {
        // insertAll and deleteAll build the same EntityInsertTask class from the same list. They
        // differ only in its last argument, which is 0 here and 1 in deleteAll.
        val bulkInsertTask = EntityInsertTask(this@OrderDaoImpl2, orders, 0)
        val useCoroutine = database.isOpen()
        // Inside an open transaction the task runs directly on the current thread.
        val immediateRun = useCoroutine && database.inTransaction()
        if (immediateRun) {
            bulkInsertTask.call()
        } else {
            val dispatcher = MiscUtils.`resolveAndCast$RoomKt`(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(bulkInsertTask, null))
        }
    }

    public override suspend fun deleteAll(orders: List<OrderEntity>) {
        val bulkDeleteTask = EntityInsertTask(this@OrderDaoImpl2, orders, 1)
        val useCoroutine = database.isOpen()
        // Inside an open transaction the task runs directly on the current thread.
        val immediateRun = useCoroutine && database.inTransaction()
        if (immediateRun) {
            bulkDeleteTask.call()
        } else {
            val dispatcher = MiscUtils.`resolveAndCast$RoomKt`(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(bulkDeleteTask, null))
        }
    }

    public companion object
}
