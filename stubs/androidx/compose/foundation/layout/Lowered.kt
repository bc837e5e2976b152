// Renamed (lowered) androidx.compose.foundation.layout modifiers of Compose: b_2 = PaddingKt
// (padding overloads and their $default forms with a mask), c_2 = SizeKt (fill, height, size). Dp
// arguments arrive as Int or Float, so they are taken as Numbers.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.q

object b_2 {
    @JvmStatic fun g(modifier: Modifier?, paddingValues: PaddingValues?): x0.q_2 = modifier.q("padding")
    @JvmStatic fun h(modifier: Modifier?, all: Number): x0.q_2 = modifier.q("padding")
    @JvmStatic fun i(modifier: Modifier?, horizontal: Number, vertical: Number): x0.q_2 = modifier.q("padding")
    @JvmStatic fun j(modifier: Modifier?, horizontal: Number, vertical: Number, default: Int): x0.q_2 = modifier.q("padding")
    @JvmStatic fun k(modifier: Modifier?, start: Number, top: Number, end: Number, bottom: Number, default: Int): x0.q_2 = modifier.q("padding")
}

object c_2 {
    /** fillMaxSize() on the empty modifier. */
    @JvmField val b: x0.q_2 = Modifier.q("fillMaxSize")
    @JvmStatic fun c(modifier: Modifier?, fraction: Float): x0.q_2 = modifier.q("fillMaxWidth")
    @JvmStatic fun d(modifier: Modifier?): x0.q_2 = modifier.q("fillMaxSize")
    @JvmStatic fun e(modifier: Modifier?, height: Number): x0.q_2 = modifier.q("height")
    @JvmStatic fun g(modifier: Modifier?, min: Number, max: Number, default: Int): x0.q_2 = modifier.q("heightIn")
    @JvmStatic fun m(modifier: Modifier?, size: Number): x0.q_2 = modifier.q("size")
    @JvmStatic fun n(modifier: Modifier?, width: Any?, height: Any?): x0.q_2 = modifier.q("size")
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment) as lowered code calls it. */
fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: androidx.compose.ui.Alignment.Horizontal, composer: Any?, changed: Int): Y.x_2 =
    Y.x_2(verticalArrangement, horizontalAlignment)
