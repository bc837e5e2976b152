/*
 * Declares document access: observed lists overall and per order, an observed document by uuid, an
 * insert, and updates that mark a document deleted, synced, signed or locked.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.DocumentEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of DocumentEntity. */
interface DocumentDao {
    suspend fun markDocumentDeleted(uuid: String, updatedAt: Long)
    fun observeDocuments(): Flow<List<DocumentEntity>>
    fun observeDocumentByUuid(uuid: String): Flow<DocumentEntity?>
    fun observeDocumentsByOrderId(orderId: String): Flow<List<DocumentEntity>>
    suspend fun markDocumentSynced(uuid: String, syncedAt: Long)
    suspend fun insertDocument(document: DocumentEntity)
    /**
     * Argument order matters: signer name and signing time come first, then coordinates that may
     * be null, then updatedAt, and the uuid last.
     */
    suspend fun markDocumentSigned(signatureName: String, signedAt: Long, latitude: Double?, longitude: Double?, updatedAt: Long, uuid: String)
    suspend fun lockDocument(uuid: String, updatedAt: Long)
}
