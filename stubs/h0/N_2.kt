// Stand-in for a merged lambda of Compose foundation's text selection (renamed h0.N_2):
// N_2(density, sizeState, kind); kind 1 is the magnifier's onSizeChanged: it gets the magnifier's
// size as a packed DpSize (width's float bits in the upper 32 bits) and stores it in px, rounded, as
// an IntSize (m1.k_2) in sizeState.
package h0

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class N_2(
    @JvmField val density: Density,
    @JvmField val sizeState: MutableState<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(size: Any?) {
        check(kind == 1) { "h0.N_2: no lambda of kind $kind in the stand-in" }
        val packed = size as Long
        val width = Dp(Float.fromBits((packed shr 32).toInt()))
        val height = Dp(Float.fromBits(packed.toInt()))
        sizeState.value = with(density) { m1.k_2(H2.X2_2.a(width.roundToPx(), height.roundToPx())) }
    }
}
