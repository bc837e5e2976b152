/*
 * Applies one kind of edit to one field through the view model, with kind choosing the change.
 * Kinds 0 to 3 and every kind above 4 wrap the incoming String in a StringValueUpdater with a
 * distinct code and pass it to updateFieldState for field.id. Kind 4 checks the text as a new
 * option against the draft's current copy of the field. It then either replaces that field or sets
 * a message through setText. Every branch casts value to String, so any other input throws
 * ClassCastException.
 */
package app.forms2

import app.formular.DuplicateOption
import app.formular.EditorState
import app.formular.EmptyInput
import app.formular.FieldChanged
import app.formular.FormViewModel
import app.settings.StringValueUpdater
import kotlin.collections.m_2
import de.norvoto.pro.core.database.model.FormField

class FormFieldValueAction(
    val viewModel: FormViewModel,
    val field: FormField,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fieldValue = value as String
                viewModel.updateFieldState(field.id, StringValueUpdater(fieldValue, 8))
            }

            1 -> {
                val fieldValue = value as String
                viewModel.updateFieldState(field.id, StringValueUpdater(fieldValue, 5))
            }

            2 -> {
                val fieldValue = value as String
                viewModel.updateFieldState(field.id, StringValueUpdater(fieldValue, 6))
            }

            3 -> {
                val fieldValue = value as String
                viewModel.updateFieldState(field.id, StringValueUpdater(fieldValue, 7))
            }

            4 -> {
                // Adds the trimmed text as a new option of the draft's field unless it is empty or already present.
                val fieldValue = value as String
                // The field is looked up by id in the current draft rather than taken from the
                // captured field, so options added since this action was built are kept. With no
                // draft or no matching id, nothing happens and no message is set.
                val draft = (viewModel.uiState.value as EditorState).draft
                if (draft != null) {
                    var current: FormField? = null
                    for (candidate in draft.fields) {
                        if (candidate.id == field.id) {
                            current = candidate
                            break
                        }
                    }
                    val currentField = current
                    if (currentField != null) {
                        // Trimming comes first, so input made only of spaces counts as empty.
                        val text = fieldValue.trim()
                        val result = if (text.length == 0) {
                            EmptyInput
                        } else {
                            val options = currentField.options
                            // The comparison ignores case and uses the trimmed text. With an
                            // existing option "Ja", the input " ja " ends as DuplicateOption.
                            val duplicate =
                                options.any {
                                    it.equals(
                                        text,
                                        ignoreCase = true
                                    )
                                }
                            if (duplicate) {
                                DuplicateOption
                            } else {
                                FieldChanged(
                                    currentField.copy(
                                        options = m_2.W(
                                            currentField.options,
                                            text
                                        )
                                    )
                                )
                            }
                        }
                        when (result) {
                            is FieldChanged -> {
                                // The updater lambda ignores the field it is handed and returns
                                // the prepared copy, so the new options always build on the draft
                                // copy read above.
                                viewModel.updateFieldState(
                                    field.id,
                                    { result.field }
                                )
                            }

                            EmptyInput -> {
                                // Both rejection cases only set the message text and leave the
                                // field unchanged.
                                viewModel.setText("Bitte einen Eintrag eingeben.")
                            }

                            DuplicateOption -> {
                                viewModel.setText("Diesen Eintrag gibt es schon.")
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            else -> {
                val fieldValue = value as String
                viewModel.updateFieldState(field.id, StringValueUpdater(fieldValue, 4))
            }
        }
    }
}
