/*
 * Gives the CompanyDao contract read and write access to the companies table through one
 * RoomDatabase. A one-shot lookup and an observed query run the same SQL but use separate
 * CompanyEntityQuery instances with different selectors. Inserts follow the shared pattern: run
 * inline inside an open transaction, otherwise under withContext on a resolved dispatcher.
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
import de.norvoto.pro.core.database.entity.CompanyEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CompanyDaoImpl(
    @JvmField internal val database: RoomDatabase
) : CompanyDao {
    @JvmField internal val companyAdapter: RepairReportInsertionAdapter = RepairReportInsertionAdapter(database, false, 0)

    @JvmField internal val companyUpdateAdapter: ArticleUpdateAdapter = ArticleUpdateAdapter(database, false, 1)

    public override suspend fun findCompany(): CompanyEntity? {
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            0,
            "SELECT * FROM companies WHERE isDeleted = 0 LIMIT 1",
        )
        // The SQL has no ORDER BY, so when several non-deleted companies exist, SQLite decides
        // which one the LIMIT 1 row is.
        return RoomQueryFactory.execute(
            database,
            SupportSQLiteCompat.Api16Impl.createCancellationSignal(),
            CompanyEntityQuery(this@CompanyDaoImpl, _statement, 0),
        )
    }

    public override fun observeCompany(): FlowWrapper<CompanyEntity?> {
        // Each call acquires its own statement. Repeated calls therefore produce independent flows
        // and do not share one query.
        val _statement: RoomQuery = RoomQueryFactory.acquire(
            0,
            "SELECT * FROM companies WHERE isDeleted = 0 LIMIT 1",
        )
        return FlowWrapper(
            RoomFlowQuery(
                database,
                arrayOf("companies"),
                CompanyEntityQuery(this@CompanyDaoImpl, _statement, 1),
                null,
            )
        )
    }

    public override suspend fun insert(company: CompanyEntity) {
        // The company goes into a WriteTask with selector 3, the same task class OrderDaoImpl2
        // uses with selector 21.
        val persistTask = WriteTask(this@CompanyDaoImpl, 3, company)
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

    public companion object

    public override suspend fun getCompany(): CompanyEntity? = findCompany()

    public override suspend fun getCompanySettings(): CompanyEntity? = findCompany()
}
