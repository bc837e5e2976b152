/*
 * Declares media attachment access: an observed nullable value by uuid, an observed list of active
 * entries, a full one-shot read, and single and bulk upserts.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of MediaAttachmentEntity. */
interface MediaAttachmentDao {
    fun findByUuid(uuid: String): Flow<MediaAttachmentEntity?>
    suspend fun upsert(mediaAttachmentEntity: MediaAttachmentEntity)
    fun observeActiveMedia(): Flow<List<MediaAttachmentEntity>>
    suspend fun queryAll(): List<MediaAttachmentEntity>
    suspend fun upsertAll(list: List<MediaAttachmentEntity>)
}
