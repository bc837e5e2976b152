/*
 * Generates a document for the given order through the view model's network client, using the
 * current document type.
 */
package app.document

import de.norvoto.pro.core.database.entity.OrderEntity
import pdf.document.GeneratedDocument

class CreateDocumentAction(
    private val viewModel: DocumentViewModel,
    private val order: OrderEntity
) {
    suspend fun execute(): GeneratedDocument {
        return viewModel.networkClient.generateDocument(order, viewModel.documentType.value)
    }
}
