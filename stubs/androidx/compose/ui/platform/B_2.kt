// Stand-in for a merged lambda of Compose (renamed androidx.compose.ui.platform.B_2):
// B_2(manager, kind, sizeState) is a Function0; kind 4 is the text-field magnifier's center: the
// position of the dragged selection handle (h0.I_2), or Offset.Unspecified (NaN, NaN) when none is
// dragged. The stand-in lays out no text, so the center is not clamped into the field's line.
package androidx.compose.ui.platform

import androidx.compose.ui.geometry.Offset

class B_2(@JvmField val captured: Any?, @JvmField val kind: Int, @JvmField val sizeState: Any?) : Function0<Offset> {
    override fun invoke(): Offset {
        check(kind == 4) { "ui.platform.B_2: no lambda of kind $kind in the stand-in" }
        return (captured as h0.I_2).currentDragPosition ?: Offset(Float.NaN, Float.NaN)
    }
}
