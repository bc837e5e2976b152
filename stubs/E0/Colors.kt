// Renamed androidx.compose.ui.graphics classes of Compose UI (package E0): S_2 = SolidColor,
// w = Color's companion (b = Black, as an ARGB Long), h = ImageBitmap.
package E0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class S_2(color: Long) : SolidColor(Color(color))

object w {
    @JvmField val b: Long = 0xFF000000L
}

typealias h = androidx.compose.ui.graphics.ImageBitmap
