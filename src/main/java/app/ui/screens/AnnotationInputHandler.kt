package app.ui.screens

import de.norvoto.pro.core.media.AnnotationDocument
import de.norvoto.pro.core.media.AnnotationStroke

/**
 * Input callback of the annotation editor: [kind] 0 adds a drawn stroke,
 * any other kind stores the entered text in the annotation document.
 */
class AnnotationInputHandler(@JvmField val viewModel: MediaAnnotationViewModel, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects an AnnotationStroke; any other value or null throws
                // ClassCastException.
                val stroke = value as AnnotationStroke
                viewModel.addStroke(stroke)
            }

            else -> {
                // A null or non-String value throws here.
                val text = value as String
                // Atomically replace the state with a copy holding the new text.
                while (true) {
                    val stateFlow = viewModel.uiStateFlow
                    val current = stateFlow.value
                    val uiState: MediaAnnotationUiState = current
                    val document: AnnotationDocument = uiState.document
                    // Changed text marks the document unsaved.
                    val updated = uiState.copy(document = document.copy(caption = text), isSaved = false)
                    // If g rejects the pair, the loop rereads state and rebuilds the copy from it.
                    if (stateFlow.compareAndSet(current, updated)) {
                        break
                    }
                }
            }
        }
    }
}
