/*
 * One callback class serves two roles, chosen by kind. Kind 0 receives a picked Uri and imports it
 * as a photo for the field id held in the shared selection state, consuming that selection. Any
 * other kind receives a label and stores it in selection. If the label matches a FormFieldType,
 * the callback appends a new optional field of that type to the current draft.
 */
package app.forms2

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.formular.FormViewModel
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.FormFieldType
import de.norvoto.pro.core.database.model.Ids
import kotlinx.coroutines.launch

class PhotoFieldCallback(
    private val kind: Int,
    private val viewModel: FormViewModel,
    private val selection: MutableState<String?>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val uri = p1 as Uri?
                val fieldId = selection.value
                // Selection is cleared before the null check, so a cancelled pick (null Uri) also
                // resets it.
                selection.value = null
                if (uri != null && fieldId != null) {
                    // The import runs in viewModelScope, so it is tied to the ViewModel's lifetime
                    // rather than to this call.
                    viewModel.viewModelScope.launch {
                        viewModel.importPhoto(fieldId, uri)
                    }
                }
            }
            else -> {
                val label = p1 as String
                selection.value = label
                val type = FormFieldType.entries.firstOrNull { it.label == label }
                if (type != null) {
                    // Without a draft nothing is added, although the label has already been stored
                    // in selection.
                    val form = viewModel.uiState.value.draft
                    if (form != null) {
                        val field = FormField(
                            id = Ids.shortId(),
                            type = type,
                            label = type.label,
                            required = false,
                            options = emptyList(),
                            sortOrder = form.fields.size
                        )
                        viewModel.updateFields { it + field }
                    }
                }
            }
        }
    }
}
