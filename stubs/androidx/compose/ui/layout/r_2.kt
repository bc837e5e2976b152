// Renamed androidx.compose.ui.layout.LayoutModifierKt of Compose UI: j = Modifier.layout(measure),
// a LayoutModifier element whose measure runs the given block.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

object r_2 {
    @JvmStatic
    fun j(modifier: Modifier, block: MeasureScope.(Measurable, Constraints) -> MeasureResult): x0.q_2 =
        x0.a_2.b(modifier, object : LayoutModifier {
            override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
                block(this, measurable, constraints)
        })
}
