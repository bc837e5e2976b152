// Compose UI graphics names under app.colorspace, as the lowered annotation screen calls them:
// defaultShape = RectangleShape, colorOf = Color(argb: Int) as the stand-in's ARGB Long.
package app.colorspace

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object FocusRects {
    @JvmField val defaultShape: Shape = RectangleShape

    @JvmStatic fun colorOf(argb: Int): Long = argb.toLong() and 0xFFFFFFFFL
}
