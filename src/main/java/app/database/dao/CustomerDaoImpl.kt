/*
 * Exposes customers to the CustomerDao contract as an observed, name-sorted list. The adapters and
 * statement fields are built once from the shared database.
 */
package app.database.dao

import androidx.sqlite.db.SupportSQLiteCompat
import app.database.AppDispatchers
import app.database.FetchTask
import app.database.RoomDatabase
import app.database.RoomFlowQuery
import app.database.RoomQuery
import app.database.RoomQueryFactory
import app.flow.FlowWrapper
import de.norvoto.pro.core.database.entity.CustomerEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CustomerDaoImpl(
    @JvmField internal val database: RoomDatabase
) : CustomerDao {
    @JvmField internal val customerAdapter: RepairReportInsertionAdapter = RepairReportInsertionAdapter(database, false, 1)

    @JvmField internal val customerUpdateAdapter: ArticleUpdateAdapter = ArticleUpdateAdapter(database, false, 2)

    @JvmField internal val customerDeletionTracker: ArticleUpdateAdapter = ArticleUpdateAdapter(database, false, 3)

    @JvmField internal val updateStatement14: UpdateSqlStatement = UpdateSqlStatement(database, 2)

    public override fun observeCustomers(): FlowWrapper<List<CustomerEntity>> {
        // COLLATE NOCASE makes the sort ignore letter case. "alice" therefore sorts before "Bob",
        // whereas a binary comparison would put "Bob" first because uppercase letters have lower
        // byte values.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            0,
            "SELECT * FROM customers WHERE isDeleted = 0 ORDER BY name COLLATE NOCASE ASC",
        )
        return FlowWrapper(
            RoomFlowQuery(
                database,
                arrayOf("customers"),
                CustomerQueryTask(this@CustomerDaoImpl, _statement, 3),
                null,
            )
        )
    }

    public override suspend fun findById(uuid: String): CustomerEntity? {
        val _statement: RoomQuery = RoomQueryFactory.acquire(1, "SELECT * FROM customers WHERE uuid = ? LIMIT 1")
        _statement.bindString(index = 1, value = uuid)
        return RoomQueryFactory.execute(database, SupportSQLiteCompat.Api16Impl.createCancellationSignal(), CustomerQueryTask(this@CustomerDaoImpl, _statement, 1))
    }

    public override suspend fun findByExactName(name: String): CustomerEntity? {
        val _statement: RoomQuery = RoomQueryFactory.acquire(1, "SELECT * FROM customers WHERE name = ? AND isDeleted = 0 LIMIT 1")
        _statement.bindString(index = 1, value = name)
        return RoomQueryFactory.execute(database, SupportSQLiteCompat.Api16Impl.createCancellationSignal(), CustomerQueryTask(this@CustomerDaoImpl, _statement, 0))
    }

    public override suspend fun searchByName(name: String): List<CustomerEntity> {
        // The name is bound as a value; the wildcards are added by SQLite.
        val _statement: RoomQuery = RoomQueryFactory.acquire(1, "SELECT * FROM customers WHERE name LIKE '%' || ? || '%' AND isDeleted = 0 ORDER BY name COLLATE NOCASE ASC")
        _statement.bindString(index = 1, value = name)
        return RoomQueryFactory.execute(database, SupportSQLiteCompat.Api16Impl.createCancellationSignal(), CustomerQueryTask(this@CustomerDaoImpl, _statement, 2))
    }

    public override suspend fun upsert(customer: CustomerEntity) = runWrite(WriteTask(this@CustomerDaoImpl, 4, customer))

    public override suspend fun upsertAll(customers: List<CustomerEntity>) = runWrite(WriteTask(this@CustomerDaoImpl, 34, customers))

    private suspend fun runWrite(task: WriteTask) {
        if (database.isOpen && database.inTransaction()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, AppDispatchers.io, database), FetchTask(task, null))
        }
    }

    public companion object
}
