// Renamed (lowered) androidx.compose.foundation modifiers of Compose: a_2.a = background(color,
// shape), a_2.d = clickable$default(enabled, onClickLabel, onClick, mask).
package androidx.compose.foundation

import androidx.compose.ui.ClickModifier
import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.click
import androidx.compose.ui.isDefault
import androidx.compose.ui.q

object a_2 {
    /**
     * The color and shape are not kept.
     */
    @JvmStatic fun a(modifier: Modifier?, color: Long, shape: Any?): x0.q_2 = modifier.q("background")

    @JvmStatic
    fun d(modifier: Modifier?, enabled: Boolean, onClickLabel: String?, onClick: Any?, default: Int): x0.q_2 =
        CombinedModifier(modifier ?: Modifier, ClickModifier(enabled || isDefault(default, 0), click(onClick)))
}
