// Renamed TextFieldSize of Compose foundation's text field (package d0): the inputs of a text field's
// minimum size (a layout direction, b density, c font family resolver, d resolved style, e typeface)
// and f = the minimum size, packed like IntSize (width in the upper 32 bits). The merged lambda
// (app.ui.DispatchingLambda3, kind 5) fills it and recomputes f through d0.l0_2.b.
package d0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class x0_2 {
    @JvmField var a: LayoutDirection? = null
    @JvmField var b: Density? = null
    @JvmField var c: FontFamily.Resolver? = null
    @JvmField var d: a1.K_2? = null
    @JvmField var e: Any? = null
    @JvmField var f: Long = 0L
}
