package forms

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier

/** The form fields of the signature screen in their compiled form: the arguments, then composer, changed and the default mask. */
object FormFields {
    /** A one-line text field with label and placeholder. */
    @JvmStatic
    fun textField(
        label: String, value: String, onValueChange: Function1<*, *>, modifier: Modifier?, supportingText: String?, placeholder: String?,
        isError: Boolean, keyboardType: Int, readOnly: Boolean, minLines: Int, multiLine: Boolean, trailing: Any?,
        composer: n_2?, changed: Int, changed1: Int, default: Int,
    ) {
        @Suppress("UNCHECKED_CAST") val onChange = onValueChange as (Any?) -> Any?
        OutlinedTextField(
            value = value, onValueChange = { onChange(it) }, modifier = modifier ?: Modifier, label = { Text(label) },
            placeholder = placeholder?.let { { Text(it) } }, isError = isError, readOnly = readOnly, singleLine = !multiLine,
        )
        supportingText?.let { Text(it) }
    }

    /** A checkbox with its text beside it. */
    @JvmStatic
    fun consentCheckbox(checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier?, text: String, enabled: Boolean, composer: n_2?, changed: Int) {
        @Suppress("UNCHECKED_CAST") val onChange = onCheckedChange as (Any?) -> Any?
        Row(modifier ?: Modifier) {
            Checkbox(checked = checked, onCheckedChange = { onChange(it) })
            Text(text)
        }
    }
}
