/*
 * Implements several two-argument callbacks in one function object, chosen by kind: finishing a
 * video recording, adding an order article by name and quantity, and forwarding two numbers with
 * an order position's uuid to a captured function. Each branch casts target, extra and both
 * arguments to the types it expects, so pairing a kind with the wrong objects throws
 * ClassCastException.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.order.AddArticleUpdate
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.MediaType
import kotlinx.coroutines.flow.update
import java.io.File

/** Two-argument callbacks sharing one class; [kind] selects the behaviour. */
@Suppress("UNCHECKED_CAST")
class CallbackAction(private val target: Any?, private val kind: Int, private val extra: Any?) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Kind 0 is handed to RecordingEventConsumer when a recording starts, with extra as
            // the shared isRecording flag.
            0 -> {
                val file = first as File
                val success = second as Boolean
                (extra as MutableState<Boolean>).value = false
                val viewModel = target as MediaCaptureViewModel
                if (!success) {
                    // A failed recording leaves a partial file that is removed, and a delete error
                    // is swallowed.
                    runCatching { file.delete() }
                    viewModel.mutableState.update {
                        it.copy(message = "Die Videoaufnahme ist fehlgeschlagen. Bitte erneut versuchen.")
                    }
                } else {
                    viewModel.addCapturedMedia(file, MediaType.VIDEO)
                }
            }
            1 -> {
                val name = first as String
                val quantity = second as Double
                // If no article has exactly this name, the call does nothing.
                val article = (extra as MutableState<OrderDetailUiState>).value.articles.firstOrNull { it.name == name }
                if (article != null) {
                    val viewModel = target as OrderDetailViewModel
                    viewModel.updateState(AddArticleUpdate(article, quantity, viewModel))
                }
            }
            else -> {
                val firstValue = first as Double
                val secondValue = second as Double
                val uuid = (extra as OrderPositionEntity).uuid
                (target as (String, Double, Double) -> Unit)(uuid, firstValue, secondValue)
            }
        }
        // Every kind returns Unit, so callers use this only for its side effects.
        return Unit
    }
}
