/*
 * Passes a form field change on to FormViewModel: mode 0 stores the value as a string, mode 1
 * encodes a list of values with FormValueCodec, and any other mode treats the value as signature
 * strokes.
 */
package app.forms2

import app.formular.FormViewModel
import form.item.FormValueCodec
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FieldUpdateCallback(
    private val formViewModel: FormViewModel,
    private val mode: Int,
) : v5.n_2 {
    override fun invoke(id: Any?, v: Any?) {
        id as String
        when (mode) {
            0 -> formViewModel.setFieldValue(id, v as String)
            1 -> formViewModel.setFieldValue(id, FormValueCodec.encodeList((v as List<*>).map { it.toString() }))
            else -> {
                val strokes = v as List<*>
                // An empty stroke list only shows a hint; otherwise the suspending save is
                // launched in the view model's scope.
                if (strokes.isEmpty()) {
                    formViewModel.showMessage("Bitte zuerst unterschreiben.")
                } else {
                    formViewModel.viewModelScope.launch {
                        formViewModel.saveSignature(id, strokes)
                    }
                }
            }
        }
    }
}
