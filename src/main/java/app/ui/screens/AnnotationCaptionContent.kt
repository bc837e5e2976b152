package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.Modifier

/**
 * Content of the "Bildunterschrift" section of the annotation screen: the caption of the
 * annotation document; typing stores it through AnnotationInputHandler kind 1.
 */
class AnnotationCaptionContent(
    @JvmField val viewModel: MediaAnnotationViewModel,
    @JvmField val state: b0_2<*>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as q_2
        if (((changed as Number).toInt() and 3) == 2 && c.C()) {
            c.P()
            return Unit
        }
        OutlinedTextField(
            value = (state.value as MediaAnnotationUiState).document.caption,
            onValueChange = AnnotationInputHandler(viewModel, 1),
            label = { Text("Bildunterschrift") },
            modifier = Modifier.fillMaxWidth(),
        )
        return Unit
    }
}
