// Renamed androidx.compose.foundation.shape classes of Compose (package c0): d_2 = RoundedCornerShape,
// e_2.a = RoundedCornerShape(size), the size in dp (or percent) as Int or Float.
package c0

import androidx.compose.ui.graphics.Shape

class d_2(val size: Float, val percent: Boolean) : Shape

object e_2 {
    @JvmStatic fun a(size: Number): d_2 = d_2(size.toFloat(), false)
}
