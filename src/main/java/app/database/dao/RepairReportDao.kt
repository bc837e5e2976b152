/*
 * Declares repair report access: an observed list, a single insert and a bulk upsert.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.RepairReportEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of RepairReportEntity. */
interface RepairReportDao {
    fun observeRepairReports(): Flow<List<RepairReportEntity>>
    suspend fun insertRepairReport(entity: RepairReportEntity)
    suspend fun upsertAll(list: List<RepairReportEntity>)
}
