/*
 * Turns a tap on one form definition into a change of the view model's state, with kind choosing
 * the effect. Kind 0 puts the definition into the editor draft. Kind 1 makes it the active
 * definition, seeds a value map from its fields and empties the signature paths, the PDF path and
 * two image maps. Any other kind launches MarkDefinitionDeletedAction in viewModelScope. Kinds 0
 * and 1 need uiState to hold an EditorState, or the cast throws.
 */
package app.forms2

import androidx.lifecycle.viewModelScope
import app.formular.EditorState
import app.formular.FormViewModel
import app.formular.MarkDefinitionDeletedAction
import form.item.FormValueCodec
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.FormFieldType
import kotlinx.coroutines.launch
import kotlin.collections.C_2
import kotlin.collections.o_2
import kotlinx.serialization.json.Json

class FormDefinitionAction(
    val viewModel: FormViewModel,
    val definition: FormDefinitionEntity,
    val kind: Int
) : () -> Unit {
    // 0: open the definition in the editor, 1: start a new submission with default values.
    override fun invoke() {
        when (kind) {
            0 -> {
                val uiState = viewModel.uiState
                uiState.value = (uiState.value as EditorState).copy(
                    draft = definition,
                    message = "",
                    isNew = false
                )
            }

            1 -> {
                val uiState = viewModel.uiState
                val value = uiState.value as EditorState
                val json: Json = FormValueCodec.json
                val fields = definition.fields
                val list = ArrayList<FormField>()
                // Only fields whose type reports storesValue get an entry, so other fields never
                // appear in the value map.
                for (field in fields) {
                    if (field.type.storesValue) {
                        list.add(field)
                    }
                }
                val capacity = C_2.a(o_2.o(list, 10))
                // The map's initial capacity never drops below 16, whatever the helpers return.
                val initialCapacity = if (capacity < 16) 16 else capacity
                val destination = LinkedHashMap<String, String>(initialCapacity)
                for (field in list) {
                    val id = field.id
                    val type = field.type
                    // A checkbox always starts at "nein" and a multi-select at an empty string,
                    // ignoring the field's own defaultValue. For example, a checkbox with
                    // defaultValue "ja" is seeded as "nein". If an id repeats, the first position
                    // is kept and the later field's value wins.
                    val defaultValue: String = when (type) {
                        FormFieldType.CHECKBOX -> "nein"
                        FormFieldType.MULTI_SELECT -> ""
                        else -> field.defaultValue
                    }
                    destination[id] = defaultValue
                }
                // The same empty map resets signaturePaths and both image states, so nothing from
                // an earlier submission carries over.
                val emptyMap = emptyMap<String, Nothing>()
                uiState.value = value.copy(
                    activeDefinition = definition,
                    values = destination,
                    signaturePaths = emptyMap,
                    pdfPath = "",
                    message = ""
                )
                val valuesState = viewModel.photoPreviews
                valuesState.value = emptyMap
                val signaturesState = viewModel.attachedImages
                signaturesState.value = emptyMap
            }

            else -> {
                viewModel.viewModelScope.launch(block = MarkDefinitionDeletedAction(viewModel, definition, null))
            }
        }
    }
}
