/*
 * Declares reads of backup logs (all newest first, or the latest successful one), an observed list
 * and an insert.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.BackupLogEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of BackupLogEntity. */
interface BackupLogDao {
    suspend fun getBackupLogsNewest(): List<BackupLogEntity>
    suspend fun getLatestSuccessfulBackup(): BackupLogEntity?
    fun observeLogs(): Flow<List<BackupLogEntity>>
    suspend fun insert(log: BackupLogEntity)
}
