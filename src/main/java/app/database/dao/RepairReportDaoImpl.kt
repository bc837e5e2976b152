/*
 * Reads and writes repair reports through the database given as __db. observeRepairReports wraps a
 * query over rows whose isDeleted is 0, newest createdAt first, and names the repair_reports table
 * alongside it before R6.j_2 turns the result into the returned value. insertRepairReport puts the
 * entity into a WriteTask with code 23 and then decides where to run it.
 */
package app.database.dao

import kotlinx.coroutines.flow.Flow
import de.norvoto.pro.core.database.entity.RepairReportEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class RepairReportDaoImpl(__db: H1.v_2) : RepairReportDao {

    @JvmField internal val database = __db
    @JvmField internal val insertionAdapter = RepairReportInsertionAdapter(__db, false, type = 2)

    init {
        RepairReportDeletionAdapter(__db, false, type = 4)
    }

    @JvmField internal val statementAdapter = UpdateSqlStatement(__db, 22)

    override fun observeRepairReports(): Flow<List<RepairReportEntity>> = R6.j_2(H1.d_2(
        database,
        arrayOf("repair_reports"),
        RepairReportQuery(this, H1.g_2.a(0, "SELECT * FROM repair_reports WHERE isDeleted = 0 ORDER BY createdAt DESC"), 0),
        null
    ))

    override suspend fun insertRepairReport(entity: RepairReportEntity) {
        val task = WriteTask(this, 23, entity)
        // When both m() and j() return true the task is called on the current coroutine; otherwise
        // it is called inside withContext, with a context that A.d_2.f builds from the caller's
        // coroutineContext, H1.C_2.b and the database.
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }

    override suspend fun upsertAll(list: List<RepairReportEntity>) {
        val task = WriteTask(this, 42, list)
        // Same dispatch as insertRepairReport.
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }
}
