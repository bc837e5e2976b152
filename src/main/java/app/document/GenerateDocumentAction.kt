/*
 * Generates a document for the selected order, stores it and selects it, and reports the outcome
 * through the view model's message.
 */
package app.document

import app.errors.ErrorMessages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class GenerateDocumentAction(
    private val viewModel: DocumentViewModel
) {
    suspend fun execute() {
        val order = viewModel.selectedOrder.first()
        // With no order, nothing runs and isBusy stays untouched.
        if (order == null) {
            viewModel.message.value = "Bitte zuerst einen Auftrag auswählen."
            return
        }

        viewModel.isBusy.value = true

        try {
            // Runs on the IO dispatcher; any exception skips storing and selecting and is shown
            // with a retry hint.
            val document = withContext(Dispatchers.IO) {
                viewModel.networkClient.generateDocument(order, viewModel.documentType.value)
            }
            viewModel.dao.insertDocument(document.entity)
            viewModel.selectedDocumentUuid.value = document.entity.uuid
            viewModel.message.value = document.message
        } catch (exception: Exception) {
            viewModel.message.value = ErrorMessages.withHint(
                exception.message.orEmpty(),
                "Prüfe, ob der Auftrag gespeichert ist und mindestens eine Position enthält, und tippe dann erneut auf „Beleg erzeugen“"
            )
        } finally {
            // Cleared in finally, so success and failure both end the busy state.
            viewModel.isBusy.value = false
        }
    }
}
