/*
 * Runs one signature save against the view model's shared state flow. It marks the state busy and
 * clears the error, saves on the IO dispatcher, then rebuilds the state from the reloaded order
 * and signatures. On an exception it shows an error with a hint and clears busy.
 */
package app.signature

import app.errors.ErrorMessages
import de.norvoto.pro.core.database.entity.OrderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class SignatureSaveJob(
    private val viewModel: SignatureViewModel,
    private val order: OrderEntity,
    private val initialState: SignatureUiState
) {
    suspend fun run() {
        val flow: MutableStateFlow<SignatureUiState> = viewModel.state
        flow.value = flow.value!!.copy(
            errorText = "",
            isBusy = true
        )
        try {
            // The save gets the state captured at construction, not the busy copy just written.
            val signature = withContext(Dispatchers.IO) { viewModel.saveSignatureCoroutine(order, initialState) }
            val current: SignatureUiState? = flow.value
            // Reload the order and its signatures so the state reflects the saved data
            val freshOrder: OrderEntity = viewModel.orderDao
                .findByUuid(order.uuid) ?: order
            // first() takes only the list emitted first, so this is a one-off read rather than a
            // subscription.
            val signatures = viewModel.signatureDao.observeSignaturesByOrderId(order.uuid).first()
            // Oldest signature first, ordered by signedAt.
            val sorted = signatures.sortedBy { it.signedAt }
            flow.value = current!!.copy(
                order = freshOrder,
                signatures = sorted,
                strokes = emptyList(),
                message = signature,
                isBusy = false,
                isFinished = true
            )
        } catch (e: Exception) {
            // A null exception message becomes an empty string before the hint is attached.
            flow.value = flow.value!!.copy(
                errorText = ErrorMessages.withHint(e.message ?: "", "Bitte lass den Kunden auf dem Gerät unterschreiben und tippe dann erneut auf „Unterschrift übernehmen“"),
                isBusy = false
            )
        }
    }
}
