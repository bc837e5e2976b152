/*
 * Click handler that reads the String in textState only when invoked, so the latest text is used
 * rather than the text at construction. It launches one coroutine block in the view model's scope:
 * kind 0 ImportFormsAction, kind 1 SubmitFormAction, and any other kind FillFormAction. textState
 * must hold a String, or the cast throws.
 */
package app.forms2

import androidx.compose.runtime.b0_2
import androidx.lifecycle.viewModelScope
import app.formular.FillFormAction
import app.formular.FormViewModel
import app.formular.ImportFormsAction
import app.formular.SubmitFormAction
import kotlinx.coroutines.launch

class FormImportAction(
    val kind: Int,
    val viewModel: FormViewModel,
    val textState: b0_2<*>
) : () -> Unit {
    // Launches the coroutine selected by kind with the current text.
    override fun invoke() {
        when (kind) {
            0 -> {
                val text = textState.value as String
                viewModel.viewModelScope.launch(block = ImportFormsAction(viewModel, text, null))
            }

            1 -> {
                val text = textState.value as String
                viewModel.viewModelScope.launch(block = SubmitFormAction(viewModel, text, null))
            }

            else -> {
                val text = textState.value as String
                viewModel.viewModelScope.launch(block = FillFormAction(viewModel, text, null))
            }
        }
    }
}
