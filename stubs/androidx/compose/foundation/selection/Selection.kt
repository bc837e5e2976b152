// Stand-in for androidx.compose.foundation.selection of Compose: toggleable/selectable modifiers,
// read by the stand-in's layouts as a checkbox or a click.
package androidx.compose.foundation.selection

import androidx.compose.ui.ClickModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.ToggleModifier
import androidx.compose.ui.semantics.Role

fun Modifier.toggleable(value: Boolean, enabled: Boolean = true, role: Role? = null, onValueChange: (Boolean) -> Unit): Modifier =
    then(ToggleModifier(value, enabled, onValueChange))

fun Modifier.selectable(selected: Boolean, enabled: Boolean = true, role: Role? = null, onClick: () -> Unit): Modifier =
    then(ClickModifier(enabled, onClick))
