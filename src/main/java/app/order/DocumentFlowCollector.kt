/*
 * Copies every emitted list of the order's documents into the shared state's documents field,
 * leaving all other fields untouched.
 */
package app.order

import kotlinx.coroutines.flow.update

class DocumentFlowCollector(
    private val repositories: OrderDetailViewModel,
    private val uuid: String
) {
    suspend fun run() {
        repositories.documentDao.observeDocumentsByOrderId(uuid).collect { documents ->
            repositories.state.update { it.copy(documents = documents) }
        }
    }
}
