package app.menus

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/**
 * Items of a dropdown menu (kind 1) as lowered code passes them: (column scope, composer, changed).
 * A click hands the option to [onSelected] and closes the menu.
 */
class OptionsContent(
    private val options: List<String>,
    private val onSelected: (String) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        for (option in options) {
            DropdownMenuItem(text = { Text(option) }, onClick = {
                onSelected(option)
                expanded.value = false
            })
        }
        return Unit
    }
}
