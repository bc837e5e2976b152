/*
 * Rebuilds order documents while keeping a fixed UUID. replaceDocument first deletes the stored
 * file of any existing record and marks that record deleted with the current time, then generates
 * a fresh document. recreateDocument regenerates from an existing entity instead. Both return a
 * copy that carries the caller's UUID, and this class does not save that copy.
 */
package app.demo2

import app.database.dao.DocumentDao
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.DocumentType
import kotlinx.coroutines.flow.first
import pdf.document.OrderDocumentService
import java.io.File

class OrderDocumentReplacer(
    private val orderDocumentService: OrderDocumentService,
    private val documentDao: DocumentDao
) {
    suspend fun replaceDocument(uuid: String, order: OrderEntity, type: DocumentType): DocumentEntity {
        // If no record matches, deletion is skipped and a new document is still generated.
        documentDao.observeDocumentByUuid(uuid).first()?.let { entity ->
            File(entity.filePath).delete()
            documentDao.markDocumentDeleted(entity.uuid, System.currentTimeMillis())
        }
        return orderDocumentService.generateDocument(order, type).entity.copy(uuid = uuid)
    }

    suspend fun recreateDocument(entity: DocumentEntity, order: OrderEntity): DocumentEntity {
        return orderDocumentService.regenerateDocument(entity, order).entity.copy(uuid = entity.uuid)
    }
}
