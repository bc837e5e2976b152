package app.database.dao

import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of MediaAttachmentEntity. */
interface MediaAttachmentDao {
    fun findByUuid(uuid: String): Flow<MediaAttachmentEntity?>
    suspend fun upsert(mediaAttachmentEntity: MediaAttachmentEntity)
}
