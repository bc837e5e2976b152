// Renamed androidx.compose.ui.text.TextStyleKt of Compose UI: a = resolveDefaults(style, direction),
// the style with each unset font part filled with its default (14 sp, Normal weight and style, the
// default family). The stand-in's TextStyle has no text direction, so [direction] changes nothing.
package G2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp

object n1_2 {
    @JvmStatic
    fun a(style: a1.K_2, direction: LayoutDirection): a1.K_2 = style.copy(
        fontSize = if (style.fontSize.value.isNaN()) 14.sp else style.fontSize,
        fontWeight = style.fontWeight ?: FontWeight.Normal,
        fontStyle = style.fontStyle ?: FontStyle.Normal,
        fontFamily = style.fontFamily ?: FontFamily.Default,
    ) as a1.K_2
}
