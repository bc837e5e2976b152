/*
 * Declares outbox entry access: insert, bulk insert, update and upsert, due entries as of a given
 * time, status changes, soft deletes, and observed lists and counts.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.model.OutboxStatus
import kotlinx.coroutines.flow.Flow

/** Room DAO of OutboxEntryEntity. */
interface OutboxDao {
    /**
     * errorMessage and nextRetryAt are nullable, while lastAttemptAt must always be given.
     */
    suspend fun updateStatus(uuid: String, status: OutboxStatus, errorMessage: String?, nextRetryAt: Long?, lastAttemptAt: Long)
    suspend fun softDelete(id: String, timestamp: Long)
    fun observeAll(): Flow<List<OutboxEntryEntity>>
    fun observePendingCount(): Flow<Int>
    suspend fun insert(entry: OutboxEntryEntity)
    suspend fun getDueEntries(now: Long): List<OutboxEntryEntity>
    fun observeFailedCount(): Flow<Int>
    fun observeOutbox(): Flow<List<OutboxEntryEntity>>
    suspend fun bulkInsert(entries: List<OutboxEntryEntity>)
    suspend fun markDeleted(uuid: String, updatedAt: Long)
    suspend fun update(entry: OutboxEntryEntity)
    suspend fun upsert(entry: OutboxEntryEntity)
}
