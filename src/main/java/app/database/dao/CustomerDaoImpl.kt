/*
 * Exposes customers to the CustomerDao contract as an observed, name-sorted list. The adapters and
 * statement fields are built once from the shared database.
 */
package app.database.dao

import app.database.RoomDatabase
import app.database.RoomFlowQuery
import app.database.RoomQuery
import app.database.RoomQueryFactory
import app.flow.FlowWrapper
import de.norvoto.pro.core.database.entity.CustomerEntity

class CustomerDaoImpl(
    private val database: RoomDatabase
) : CustomerDao {
    private val customerAdapter: RepairReportInsertionAdapter = RepairReportInsertionAdapter(database, false, 1)

    private val customerUpdateAdapter: ArticleUpdateAdapter = ArticleUpdateAdapter(database, false, 2)

    private val customerDeletionTracker: ArticleUpdateAdapter = ArticleUpdateAdapter(database, false, 3)

    private val updateStatement14: UpdateSqlStatement = UpdateSqlStatement(database, 2)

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

    public companion object
}
