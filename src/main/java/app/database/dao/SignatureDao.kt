/*
 * Streams the signatures of one document or of one order, and stores them one at a time or as a
 * whole list.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.SignatureEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of SignatureEntity. */
interface SignatureDao {
    fun observeSignaturesByDocumentId(documentId: String): Flow<List<SignatureEntity>>
    fun observeSignaturesByOrderId(orderId: String): Flow<List<SignatureEntity>>
    suspend fun insertSignature(entity: SignatureEntity)
    suspend fun bulkInsert(entries: List<SignatureEntity>)
}
