// App-package names of Compose UI graphics (androidx.compose.ui.graphics): SolidBrush = SolidColor
// made from an ARGB Long, Colors = the color constants and alpha helpers the icon code uses.
package app.colorspace

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidBrush(color: Long) : SolidColor(Color(color))

object Colors {
    /** Color.Black, the fill of the material icons. */
    @JvmField val defaultFill: Long = 0xFF000000L
    @JvmField val iconFill: Long = 0xFF000000L
    @JvmField val iconColor: Long = 0xFF000000L

    /** The alpha of an ARGB color, 0..1. */
    @JvmStatic fun alpha(color: Long): Float = ((color shr 24) and 0xff) / 255f

    /** The color with its alpha replaced. */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long =
        ((alpha.coerceIn(0f, 1f) * 255 + 0.5f).toLong() shl 24) or (color and 0xffffffL)
}
