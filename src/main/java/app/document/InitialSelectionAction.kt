/*
 * Selects the first order and the first document from the current lists; an empty list leaves that
 * selection unchanged.
 */
package app.document

import kotlinx.coroutines.flow.first

class InitialSelectionAction(
    private val viewModel: DocumentViewModel
) {
    suspend fun execute() {
        viewModel.orders.first().firstOrNull()?.let { order ->
            viewModel.selectedOrderUuid.value = order.uuid
        }
        viewModel.documents.first().firstOrNull()?.let { document ->
            viewModel.selectedDocumentUuid.value = document.uuid
        }
    }
}
