/*
 * Builds the shared form fields: a labelled outlined text field, a number field, a menu-backed
 * picker, and switch and checkbox rows that toggle as a whole. The number field and the picker
 * both render through AppTextField, and the two rows share LabelColumn for their label and
 * explanation. A second set of overloads takes nullable text, untyped callbacks, a composer,
 * change values and a default mask. Each of them fills in every declared default that the mask
 * asks for and forwards to the typed version. The AppTextField object only repeats those overloads
 * under further names, each one a straight pass-through.
 */
package app.util2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

// The form fields the screens share. Each has its idiomatic form and, for the callers in compiled
// form, an overload with the real parameters in order, then (composer, changed..., default mask);
// the object AppTextField holds the same overloads under the names the Java callers use.

/** A labelled text field; supportingText (or hint/helper) is the grey line under it. */
@Composable
fun AppTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    placeholder: String? = null,
    singleLine: Boolean = true,
    minLines: Int = 1,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    secret: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    suffix: String? = null,
    hint: String? = null,
    helper: String? = null,
) {
    // The first non-null of supportingText, hint and helper is shown; with supportingText null,
    // hint "Pflicht" and helper "x", the line reads "Pflicht".
    val help = supportingText ?: hint ?: helper
    // Optional texts become slot lambdas only when they are given, so a null placeholder, suffix
    // or help leaves that slot empty. secret masks the input. minLines is forced to 1 for a
    // single-line field, so minLines 3 only takes effect with singleLine false.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(label) },
        placeholder = placeholder?.let { { Text(it) } },
        trailingIcon = trailingIcon,
        suffix = suffix?.let { { Text(it) } },
        supportingText = help?.let { { Text(it) } },
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = singleLine,
        minLines = if (singleLine) 1 else minLines,
    )
}

/** A text field for a number with its unit (suffix, e.g. "€" or "%") behind the value. */
@Composable
fun AppNumberField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    suffix: String? = null,
    enabled: Boolean = true,
    placeholder: String? = null,
    unit: String? = null,
    helper: String? = null,
) = AppTextField(
    label = label,
    value = value,
    onValueChange = onValueChange,
    modifier = modifier,
    supportingText = supportingText ?: helper,
    placeholder = placeholder,
    enabled = enabled,
    keyboardType = KeyboardType.Decimal,
    suffix = suffix ?: unit,
)

/** A read-only field whose value is picked from [options] in a menu. */
@Composable
fun AppDropdownField(
    label: String,
    options: List<String>,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    enabled: Boolean = true,
    placeholder: String? = null,
) {
    // The open flag lives in remembered state local to this field, so each picker opens and closes
    // on its own and the flag survives recomposition.
    var expanded by remember { mutableStateOf(false) }
    // The Box wraps both the field and the menu, so the menu opens at the field's position.
    Box(modifier.fillMaxWidth()) {
        // The field ignores typing because its change callback does nothing, so the value only
        // changes through a menu pick. The "Ändern" button opens the menu and is disabled when the
        // field is disabled or there are no options.
        AppTextField(
            label = label,
            value = value,
            onValueChange = {},
            supportingText = supportingText,
            placeholder = placeholder,
            enabled = enabled,
            trailingIcon = {
                TextButton(onClick = { expanded = true }, enabled = enabled && options.isNotEmpty()) { Text("Ändern") }
            },
        )
        // Tapping outside closes the menu without calling onValueChange, so the value stays as it
        // was.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Choosing an option first closes the menu, then reports the option text; picking the
            // current value again still calls onValueChange.
            options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = {
                        expanded = false
                        onValueChange(option)
                    },
                )
            }
        }
    }
}

/** A row with a label, an optional explanation and a switch; the whole row toggles. */
@Composable
fun AppSwitchRow(
    label: String,
    value: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    helper: String? = null,
    enabled: Boolean = true,
) {
    // toggleable on the row makes a tap anywhere on it call onToggle with the negated value, so a
    // row showing on reports false; when the row is disabled, taps do nothing. The row never flips
    // value itself, so the caller must pass the new value back in.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(value = value, enabled = enabled, role = Role.Switch, onValueChange = onToggle)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight lets the label column take all the width left beside the switch, which pushes
        // the switch to the end.
        LabelColumn(label, helper, Modifier.weight(1f))
        // onCheckedChange is null, so the switch takes no clicks of its own; taps on it are
        // handled by the row's toggleable and reported once through onToggle.
        Switch(checked = value, onCheckedChange = null, enabled = enabled)
    }
}

/** A row with a checkbox, a label and an optional description; the whole row toggles. */
@Composable
fun AppCheckboxField(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
) {
    // Uses the same pattern as the switch row, with the checkbox in front and less vertical
    // padding; the row reports the negated checked state to onCheckedChange.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null callback the box only draws the state, and the row handles the tap.
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        // The label column follows the box and stretches over the remaining width.
        LabelColumn(label, description, Modifier.weight(1f))
    }
}

/**
 * Puts the label over an optional explanation; a null or blank explanation adds no second line, so
 * rows without help keep a single line of text.
 */
@Composable
private fun LabelColumn(label: String, explanation: String?, modifier: Modifier) {
    Column(modifier) {
        Text(label, style = MaterialTheme.typography.bodyLarge)
        if (!explanation.isNullOrBlank()) {
            Text(explanation, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

// ---- compiled form ----

@Suppress("UNCHECKED_CAST")
private fun textChange(f: Any?): (String) -> Unit = { (f as Function1<String, Any?>).invoke(it) }

/**
 * The untyped callbacks are cast when they are invoked, not when they are wrapped, so a callback
 * of the wrong type only throws once the user types or toggles; textChange above does the same for
 * text.
 */
@Suppress("UNCHECKED_CAST")
private fun toggle(f: Any?): (Boolean) -> Unit = { (f as Function1<Boolean, Any?>).invoke(it) }

/**
 * Maps the nullable arguments onto the typed field: a null label or value becomes empty text, and
 * a null modifier becomes Modifier. Each position whose default.isDefault check holds takes the
 * declared default instead of the passed value: 3 modifier, 6 singleLine, 7 minLines, 8 enabled, 9
 * keyboardType, 10 secret, 11 trailingIcon. The keyboardType Int becomes a KeyboardType, and
 * trailingIcon goes through loweredContent.
 */
fun AppTextField(
    label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, placeholder: String?,
    singleLine: Boolean, minLines: Int, enabled: Boolean, keyboardType: Int, secret: Boolean, trailingIcon: Any?,
    composer: n_2?, changed: Int, changed1: Int, default: Int,
) = AppTextField(
    label = label.orEmpty(),
    value = value.orEmpty(),
    onValueChange = textChange(onValueChange),
    modifier = if (default.isDefault(3)) Modifier else modifier ?: Modifier,
    supportingText = supportingText,
    placeholder = placeholder,
    singleLine = if (default.isDefault(6)) true else singleLine,
    minLines = if (default.isDefault(7)) 1 else minLines,
    enabled = if (default.isDefault(8)) true else enabled,
    keyboardType = if (default.isDefault(9)) KeyboardType.Text else KeyboardType(keyboardType),
    secret = !default.isDefault(10) && secret,
    trailingIcon = if (default.isDefault(11)) null else loweredContent(trailingIcon),
)

/**
 * Uses the same mapping for the number field: position 3 (modifier) and position 6 (enabled) fall
 * back to their defaults. The suffix is passed as given, and placeholder, unit and helper stay at
 * their defaults.
 */
fun AppNumberField(
    label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, suffix: String?,
    enabled: Boolean, composer: n_2?, changed: Int, default: Int,
) = AppNumberField(
    label = label.orEmpty(),
    value = value.orEmpty(),
    onValueChange = textChange(onValueChange),
    modifier = if (default.isDefault(3)) Modifier else modifier ?: Modifier,
    supportingText = supportingText,
    suffix = suffix,
    enabled = if (default.isDefault(6)) true else enabled,
)

/**
 * The picker's positions are shifted by the options list, so 4 is the modifier and 6 is enabled. A
 * null options list gives an empty menu with a disabled "Ändern" button.
 */
fun AppDropdownField(
    label: String?, options: List<String>?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?,
    enabled: Boolean, composer: n_2?, changed: Int, default: Int,
) = AppDropdownField(
    label = label.orEmpty(),
    options = options.orEmpty(),
    value = value.orEmpty(),
    onValueChange = textChange(onValueChange),
    modifier = if (default.isDefault(4)) Modifier else modifier ?: Modifier,
    supportingText = supportingText,
    enabled = if (default.isDefault(6)) true else enabled,
)

/**
 * Position 3 (modifier) and position 5 (enabled) fall back to their defaults; value is passed as
 * it is, since a Boolean cannot be null here.
 */
fun AppSwitchRow(
    label: String?, value: Boolean, onToggle: Any?, modifier: Modifier?, helper: String?, enabled: Boolean,
    composer: n_2?, changed: Int, default: Int,
) = AppSwitchRow(
    label = label.orEmpty(),
    value = value,
    onToggle = toggle(onToggle),
    modifier = if (default.isDefault(3)) Modifier else modifier ?: Modifier,
    helper = helper,
    enabled = if (default.isDefault(5)) true else enabled,
)

/**
 * Uses the same positions as the switch row; the untyped callback gets the negated checked state
 * on each tap.
 */
fun AppCheckboxField(
    label: String?, checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, description: String?, enabled: Boolean,
    composer: n_2?, changed: Int, default: Int,
) = AppCheckboxField(
    label = label.orEmpty(),
    checked = checked,
    onCheckedChange = toggle(onCheckedChange),
    modifier = if (default.isDefault(3)) Modifier else modifier ?: Modifier,
    description = description,
    enabled = if (default.isDefault(5)) true else enabled,
)

/** The compiled-form fields under the names their Java and compiled Kotlin callers use. */
object AppTextField {
    // This is the direct entry to the text field overload, and Field, field, LabeledTextField,
    // TextAreaField and render below all call it. TextAreaField therefore gives a multi-line field
    // only when the caller passes singleLine false.
    @JvmStatic
    fun textField(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, placeholder: String?,
        singleLine: Boolean, minLines: Int, enabled: Boolean, keyboardType: Int, secret: Boolean, trailingIcon: Any?,
        composer: n_2?, changed: Int, changed1: Int, default: Int,
    ) = AppTextField(label, value, onValueChange, modifier, supportingText, placeholder, singleLine, minLines, enabled,
        keyboardType, secret, trailingIcon, composer, changed, changed1, default)

    @JvmStatic
    fun Field(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, placeholder: String?,
        singleLine: Boolean, minLines: Int, enabled: Boolean, keyboardType: Int, secret: Boolean, trailingIcon: Any?,
        composer: n_2?, changed: Int, changed1: Int, default: Int,
    ) = textField(label, value, onValueChange, modifier, supportingText, placeholder, singleLine, minLines, enabled,
        keyboardType, secret, trailingIcon, composer, changed, changed1, default)

    @JvmStatic
    fun field(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, placeholder: String?,
        singleLine: Boolean, minLines: Int, enabled: Boolean, keyboardType: Int, secret: Boolean, trailingIcon: Any?,
        composer: n_2?, changed: Int, changed1: Int, default: Int,
    ) = textField(label, value, onValueChange, modifier, supportingText, placeholder, singleLine, minLines, enabled,
        keyboardType, secret, trailingIcon, composer, changed, changed1, default)

    @JvmStatic
    fun LabeledTextField(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, placeholder: String?,
        singleLine: Boolean, minLines: Int, enabled: Boolean, keyboardType: Int, secret: Boolean, trailingIcon: Any?,
        composer: n_2?, changed: Int, changed1: Int, default: Int,
    ) = textField(label, value, onValueChange, modifier, supportingText, placeholder, singleLine, minLines, enabled,
        keyboardType, secret, trailingIcon, composer, changed, changed1, default)

    @JvmStatic
    fun TextAreaField(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, placeholder: String?,
        singleLine: Boolean, minLines: Int, enabled: Boolean, keyboardType: Int, secret: Boolean, trailingIcon: Any?,
        composer: n_2?, changed: Int, changed1: Int, default: Int,
    ) = textField(label, value, onValueChange, modifier, supportingText, placeholder, singleLine, minLines, enabled,
        keyboardType, secret, trailingIcon, composer, changed, changed1, default)

    @JvmStatic
    fun render(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, placeholder: String?,
        singleLine: Boolean, minLines: Int, enabled: Boolean, keyboardType: Int, secret: Boolean, trailingIcon: Any?,
        composer: n_2?, changed: Int, changed1: Int, default: Int,
    ) = textField(label, value, onValueChange, modifier, supportingText, placeholder, singleLine, minLines, enabled,
        keyboardType, secret, trailingIcon, composer, changed, changed1, default)

    // The three suffix names all reach AppNumberField, so the field they draw always uses the
    // decimal keyboard.
    @JvmStatic
    fun suffixTextField(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, suffix: String?,
        enabled: Boolean, composer: n_2?, changed: Int, default: Int,
    ) = AppNumberField(label, value, onValueChange, modifier, supportingText, suffix, enabled, composer, changed, default)

    @JvmStatic
    fun suffixField(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, suffix: String?,
        enabled: Boolean, composer: n_2?, changed: Int, default: Int,
    ) = AppNumberField(label, value, onValueChange, modifier, supportingText, suffix, enabled, composer, changed, default)

    @JvmStatic
    fun TextField(
        label: String?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?, suffix: String?,
        enabled: Boolean, composer: n_2?, changed: Int, default: Int,
    ) = AppNumberField(label, value, onValueChange, modifier, supportingText, suffix, enabled, composer, changed, default)

    // Dropdown, dropdown, SelectField and selectField are the same picker under four names.
    @JvmStatic
    fun Dropdown(
        label: String?, options: List<String>?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?,
        enabled: Boolean, composer: n_2?, changed: Int, default: Int,
    ) = AppDropdownField(label, options, value, onValueChange, modifier, supportingText, enabled, composer, changed, default)

    @JvmStatic
    fun dropdown(
        label: String?, options: List<String>?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?,
        enabled: Boolean, composer: n_2?, changed: Int, default: Int,
    ) = AppDropdownField(label, options, value, onValueChange, modifier, supportingText, enabled, composer, changed, default)

    @JvmStatic
    fun SelectField(
        label: String?, options: List<String>?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?,
        enabled: Boolean, composer: n_2?, changed: Int, default: Int,
    ) = AppDropdownField(label, options, value, onValueChange, modifier, supportingText, enabled, composer, changed, default)

    @JvmStatic
    fun selectField(
        label: String?, options: List<String>?, value: String?, onValueChange: Any?, modifier: Modifier?, supportingText: String?,
        enabled: Boolean, composer: n_2?, changed: Int, default: Int,
    ) = AppDropdownField(label, options, value, onValueChange, modifier, supportingText, enabled, composer, changed, default)

    // switchField, ToggleRow and LabeledSwitch all draw AppSwitchRow.
    @JvmStatic
    fun switchField(
        label: String?, value: Boolean, onToggle: Any?, modifier: Modifier?, helper: String?, enabled: Boolean,
        composer: n_2?, changed: Int, default: Int,
    ) = AppSwitchRow(label, value, onToggle, modifier, helper, enabled, composer, changed, default)

    @JvmStatic
    fun ToggleRow(
        label: String?, value: Boolean, onToggle: Any?, modifier: Modifier?, helper: String?, enabled: Boolean,
        composer: n_2?, changed: Int, default: Int,
    ) = AppSwitchRow(label, value, onToggle, modifier, helper, enabled, composer, changed, default)

    @JvmStatic
    fun LabeledSwitch(
        label: String?, value: Boolean, onToggle: Any?, modifier: Modifier?, helper: String?, enabled: Boolean,
        composer: n_2?, changed: Int, default: Int,
    ) = AppSwitchRow(label, value, onToggle, modifier, helper, enabled, composer, changed, default)

    // This is the only checkbox name; it forwards to the AppCheckboxField overload above.
    @JvmStatic
    fun checkboxRow(
        label: String?, checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, description: String?, enabled: Boolean,
        composer: n_2?, changed: Int, default: Int,
    ) = AppCheckboxField(label, checked, onCheckedChange, modifier, description, enabled, composer, changed, default)
}
