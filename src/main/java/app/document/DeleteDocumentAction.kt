/*
 * Marks the document deleted via the DAO with the current time, clears the selection if it pointed
 * at it, and reports success.
 */
package app.document

import de.norvoto.pro.core.database.entity.DocumentEntity

class DeleteDocumentAction(
    private val viewModel: DocumentViewModel,
    private val document: DocumentEntity
) {
    suspend fun execute() {
        viewModel.dao.markDocumentDeleted(document.uuid, System.currentTimeMillis())
        if (viewModel.selectedDocumentUuid.value == document.uuid) viewModel.selectedDocumentUuid.value = null
        viewModel.message.value = "Das Dokument wurde gelöscht."
    }
}
