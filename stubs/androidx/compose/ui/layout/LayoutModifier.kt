// Stand-in for androidx.compose.ui.layout.LayoutModifier of Compose UI: a modifier element that
// measures its one child with its own measure block (what Modifier.layout { } makes, renamed r_2.j).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

interface LayoutModifier : Modifier.Element {
    fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult
}
