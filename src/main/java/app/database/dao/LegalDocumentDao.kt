/*
 * Declares single and bulk upserts and a full read of legal documents, plus a nullable observed
 * value per LegalDocumentType.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.model.LegalDocumentType
import kotlinx.coroutines.flow.Flow

/** Room DAO of LegalDocumentEntity. */
interface LegalDocumentDao {
    suspend fun upsert(legalDocumentEntity: LegalDocumentEntity)
    suspend fun upsertAll(list: List<LegalDocumentEntity>)
    suspend fun getAllLegalDocuments(): List<LegalDocumentEntity>
    fun observeByType(type: LegalDocumentType): Flow<LegalDocumentEntity?>
}
