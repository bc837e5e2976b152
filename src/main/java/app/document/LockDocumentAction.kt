/*
 * Locks the document via the DAO, stamped with the current time, and reports that it is finalized
 * and unchangeable.
 */
package app.document

import de.norvoto.pro.core.database.entity.DocumentEntity

class LockDocumentAction(
    private val viewModel: DocumentViewModel,
    private val document: DocumentEntity
) {
    suspend fun execute() {
        viewModel.dao.lockDocument(document.uuid, System.currentTimeMillis())
        viewModel.message.value = "Das Dokument wurde festgeschrieben und kann nicht mehr geändert werden."
    }
}
