package components

import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.components.StatusBadges

/**
 * The info pieces of app.components in the compiled form the screen sections call:
 * the arguments, then composer, changed and (where there are defaults) the default mask.
 */
object InfoComponents {
    /** Bit 3 of [default] set: no icon. */
    @JvmStatic
    fun StatTile(label: String, value: String, modifier: Modifier?, icon: ImageVector?, composer: n_2?, changed: Int, default: Int) =
        app.components.StatTile(label, value, modifier ?: Modifier, icon)

    /** Bit 2 of [default] set: the colours are the theme's (the plain badge). */
    @JvmStatic
    fun StatusBadge(text: String, modifier: Modifier?, containerColor: Long, contentColor: Long, composer: n_2?, changed: Int, default: Int) =
        if (default and 4 != 0) app.components.StatusBadge(text, modifier ?: Modifier)
        else StatusBadges.badge(text, modifier, containerColor, contentColor, composer, changed, default)

    @JvmStatic
    fun LabeledValue(label: String, value: String, hint: String?, composer: n_2?, changed: Int) =
        app.components.LabeledValue(label, value, hint)
}
