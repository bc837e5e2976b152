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
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.OrderStatus
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class OrderDaoImpl2(
    @JvmField internal val database: RoomDatabase
) : OrderDao {

    @JvmField internal val converters: EnumConverters = EnumConverters()

    /**
     * Adapters and statements are built once per DAO instance and reused by every call. Paired
     * instances of one class differ only by the trailing integer, and the adapters receive this
     * DAO as well as the database.
     */
    @JvmField internal val orderInsertionAdapter: OrderInsertAdapter = OrderInsertAdapter(database, this, 0)

    @JvmField internal val orderDeletionAdapter: OrderInsertAdapter = OrderInsertAdapter(database, this, 1)

    @JvmField internal val orderUpdateAdapter: OrderUpdateAdapter = OrderUpdateAdapter(database, this, 0)

    @JvmField internal val orderDeletionTracker: OrderUpdateAdapter = OrderUpdateAdapter(database, this, 1)

    @JvmField internal val updateStatement14: UpdateSqlStatement = UpdateSqlStatement(database, 14)

    @JvmField internal val updateStatement15: UpdateSqlStatement = UpdateSqlStatement(database, 15)

    @JvmField internal val updateStatement16: UpdateSqlStatement = UpdateSqlStatement(database, 16)

    @JvmField internal val updateStatement17: UpdateSqlStatement = UpdateSqlStatement(database, 17)

    @JvmField internal val updateStatement18: UpdateSqlStatement = UpdateSqlStatement(database, 18)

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

    public override suspend fun insertAll(orders: List<OrderEntity>) {
        // insertAll and deleteAll build the same EntityInsertTask class from the same list. They
        // differ only in its last argument, which is 0 here and 1 in deleteAll.
        val bulkInsertTask = EntityInsertTask(this@OrderDaoImpl2, orders, 0)
        val useCoroutine = database.isOpen
        // Inside an open transaction the task runs directly on the current thread.
        val immediateRun = useCoroutine && database.inTransaction()
        if (immediateRun) {
            bulkInsertTask.call()
        } else {
            val dispatcher = A.d_2.f(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(bulkInsertTask, null))
        }
    }

    public override suspend fun deleteAll(orders: List<OrderEntity>) {
        val bulkDeleteTask = EntityInsertTask(this@OrderDaoImpl2, orders, 1)
        val useCoroutine = database.isOpen
        // Inside an open transaction the task runs directly on the current thread.
        val immediateRun = useCoroutine && database.inTransaction()
        if (immediateRun) {
            bulkDeleteTask.call()
        } else {
            val dispatcher = A.d_2.f(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(bulkDeleteTask, null))
        }
    }

    public override suspend fun getOrder(uuid: String): OrderEntity? = findByUuid(uuid)

    public override suspend fun listOrderNumbers(): List<String> {
        val _statement: RoomQuery = RoomQueryFactory.acquire(0, "SELECT orderNumber FROM orders WHERE isDeleted = 0")
        return RoomQueryFactory.execute(
            database,
            SupportSQLiteCompat.Api16Impl.createCancellationSignal(),
            OrderNumbersQuery(this@OrderDaoImpl2, _statement, 0),
        )
    }

    public override fun observeOrders(): FlowWrapper<List<OrderEntity>> = observeActiveOrders()

    public override fun observeOpenCount(): FlowWrapper<Int> {
        // Open means not yet completed, signed or shipped.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            3,
            "SELECT COUNT(*) FROM orders WHERE isDeleted = 0 AND status IN (?, ?, ?)",
        )
        _statement.bindString(index = 1, value = OrderStatus.OPEN.name)
        _statement.bindString(index = 2, value = OrderStatus.IN_PROGRESS.name)
        _statement.bindString(index = 3, value = OrderStatus.PAUSED.name)
        return FlowWrapper(RoomFlowQuery(database, arrayOf("orders"), OrderNumbersQuery(this@OrderDaoImpl2, _statement, 2), null))
    }

    public override fun observeRevenue(): FlowWrapper<Double> {
        // Gross total of every order that is not deleted.
        val _statement: RoomQuery = RoomQueryFactory.acquire(0, "SELECT COALESCE(SUM(totalGross), 0) FROM orders WHERE isDeleted = 0")
        return FlowWrapper(RoomFlowQuery(database, arrayOf("orders"), OrderNumbersQuery(this@OrderDaoImpl2, _statement, 3), null))
    }

    public override suspend fun updateStatus(uuid: String, status: OrderStatus, updatedAt: Long) =
        runWrite(DbUpdateCallable(this@OrderDaoImpl2, status, updatedAt, uuid, 1))

    /** Marks the order finalized and signed at [signedAt]. */
    public override suspend fun updateRecord(uuid: String, signedAt: Long, updatedAt: Long) =
        runWrite(RecordUpdateCallable(this@OrderDaoImpl2, signedAt, updatedAt, uuid))

    public override suspend fun upsertPositions(positions: List<OrderPositionEntity>) =
        runWrite(EntityInsertTask(this@OrderDaoImpl2, positions, 1))

    public override suspend fun loadPositions(orders: List<OrderEntity>): List<OrderPositionEntity> {
        // One placeholder per order id; the list decides the SQL, so it is built on each call.
        val sql = "SELECT * FROM order_positions WHERE isDeleted = 0 AND orderId IN (" +
            orders.joinToString(",") { "?" } + ") ORDER BY orderId, sortOrder ASC"
        val _statement: RoomQuery = RoomQueryFactory.acquire(orders.size, sql)
        orders.forEachIndexed { i, order -> _statement.bindString(index = i + 1, value = order.uuid) }
        return RoomQueryFactory.execute(
            database,
            SupportSQLiteCompat.Api16Impl.createCancellationSignal(),
            OrderNumbersQuery(this@OrderDaoImpl2, _statement, 5),
        )
    }

    private suspend fun runWrite(task: java.util.concurrent.Callable<*>) {
        if (database.isOpen && database.inTransaction()) {
            task.call()
        } else {
            val dispatcher = A.d_2.f(coroutineContext, AppDispatchers.io, database)
            withContext(dispatcher, FetchTask(task, null))
        }
    }

    public companion object
}
