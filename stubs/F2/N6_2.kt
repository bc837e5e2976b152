// Compose foundation's BorderStroke(width, color) factory (BorderStrokeKt) under the shrinker name F2.N6_2.
package F2

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object N6_2 {
    @JvmStatic
    fun a(width: Int, color: Long): BorderStroke = BorderStroke(width.dp, Color(color))
}
