/*
 * Copies every emitted list of the order's signatures into the shared state's signatures field,
 * leaving other fields untouched.
 */
package app.order

import kotlinx.coroutines.flow.update

class PositionFlowCollector(
    private val repositories: OrderDetailViewModel,
    private val uuid: String
) {
    suspend fun run() {
        repositories.signatureDao.observeSignaturesByOrderId(uuid).collect { signatures ->
            repositories.state.update { it.copy(signatures = signatures) }
        }
    }
}
