// Renamed androidx.compose.ui classes of Compose UI (package P0): q_2 = PointerInputChange; y_2.a = a layout-position
// modifier (onGloballyPositioned-like) that the dropdown anchor adds; a plain modifier here.
package P0

import androidx.compose.ui.Modifier
import androidx.compose.ui.q

object y_2 {
    @JvmStatic fun a(modifier: Modifier?, anchor: Any?, callback: Any?): x0.q_2 = modifier.q("anchor")
}

/** PointerInputChange as the lowered gesture code reads it: a() = consume(), c = position (packed Offset). */
class q_2(@JvmField val c: Long) {
    var consumed = false
        private set
    fun a() { consumed = true }
}
