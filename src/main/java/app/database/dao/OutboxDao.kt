package app.database.dao

import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.model.OutboxStatus
import kotlinx.coroutines.flow.Flow

/** Room DAO of OutboxEntryEntity. */
interface OutboxDao {
    suspend fun updateStatus(uuid: String, status: OutboxStatus, errorMessage: String?, nextRetryAt: Long?, lastAttemptAt: Long)
    suspend fun softDelete(id: String, timestamp: Long)
    fun observeAll(): Flow<List<OutboxEntryEntity>>
    fun observePendingCount(): Flow<Long>
    suspend fun insert(entry: OutboxEntryEntity)
}
