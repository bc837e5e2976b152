/*
 * Streams the sync log entries and stores one new entry per insert call.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.SyncLogEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of SyncLogEntity. */
interface SyncLogDao {
    fun observeLogs(): Flow<List<SyncLogEntity>>
    suspend fun insert(log: SyncLogEntity)
}
