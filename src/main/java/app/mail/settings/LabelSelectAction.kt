/*
 * Turns a selected label string back into an action on the outbox view model, and the constructor
 * chosen fixes the mode. In one mode it looks up an order option by label and writes that option's
 * order ID into the view model's outbox state, clearing the message. In the other it looks up a
 * document by its shown title and attaches it asynchronously. Both modes read the current options
 * from the shared state, which must hold a VersandUiState. A missing label does nothing, and with
 * duplicate labels the first match wins.
 */
package app.mail.settings

import androidx.compose.runtime.b0_2
import androidx.lifecycle.viewModelScope
import app.outbox.attachDocument
import app.outbox.OutboxViewModel
import app.outbox.VersandUiState
import kotlinx.coroutines.launch

class LabelSelectAction : (String) -> Unit {
    // 0: Auftrag anhand der Beschriftung wählen, sonst: Dokument anhand der Beschriftung anhängen
    private val kind: Int
    private val state: b0_2<*>
    private val viewModel: OutboxViewModel

    /**
     * Only the parameter order tells the two constructors apart: state first selects the order
     * lookup, and view model first selects the document attach.
     */
    constructor(state: b0_2<*>, viewModel: OutboxViewModel) {
        kind = 0
        this.state = state
        this.viewModel = viewModel
    }

    constructor(viewModel: OutboxViewModel, state: b0_2<*>) {
        kind = 1
        this.viewModel = viewModel
        this.state = state
    }

    override fun invoke(label: String) {
        when (kind) {
            0 -> {
                val selectedOption = (state.value as VersandUiState).orderOptions.find { it.label == label }
                if (selectedOption != null) {
                    val orderId = selectedOption.orderId
                    val editorState = viewModel.outboxState
                    editorState.value = editorState.value.copy(
                        message = "",
                        orderId = orderId
                    )
                }
            }
            else -> {
                val match = (state.value as VersandUiState).documents.find { document ->
                    val title = document.title.ifBlank { document.fileName }
                    title == label
                }
                if (match != null) {
                    val documentId = match.uuid
                    viewModel.viewModelScope.launch { viewModel.attachDocument(documentId) }
                }
            }
        }
    }
}
