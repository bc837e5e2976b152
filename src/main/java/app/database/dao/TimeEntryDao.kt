/*
 * Streams time entries (all, unbilled, or the one that is running) and writes them by upsert, by
 * forced stop or by soft delete.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.TimeEntryEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of TimeEntryEntity. */
interface TimeEntryDao {
    fun observeAll(): Flow<List<TimeEntryEntity>>
    fun observeRunning(): Flow<TimeEntryEntity?>
    fun observeUnbilled(): Flow<List<TimeEntryEntity>>
    suspend fun upsert(entity: TimeEntryEntity)
    suspend fun upsertAll(entities: List<TimeEntryEntity>)
    fun observeTimeEntries(): Flow<List<TimeEntryEntity>>
    /**
     * Ends the entry with this uuid, storing the end time, the duration and whether that duration
     * was rounded.
     */
    suspend fun forceStop(uuid: String, endedAt: Long, durationSeconds: Long, rounded: Boolean)
    suspend fun softDelete(uuid: String, deletedAt: Long)
}
