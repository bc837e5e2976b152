// Renamed androidx.compose.foundation.layout classes of Compose (package Y): k_2 = Arrangement,
// h = Arrangement.spacedBy, b_2 = Arrangement.Horizontal, l0_2.b / m0_2 = rowMeasurePolicy and its
// policy, v_2.a / x_2 = columnMeasurePolicy and its policy, o0_2 = RowScopeInstance, y_2 =
// ColumnScopeInstance, n0_2 = RowScope, g0_2 = PaddingValues, h0_2 = PaddingValuesImpl,
// E_2 = WindowInsets (the scaffold's content insets), L_2.a = FlowRow. Measure policies measure
// nothing in the stand-in.
package Y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layoutNode
import androidx.compose.ui.q
import androidx.compose.ui.runLowered
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

typealias b_2 = Arrangement.Horizontal
typealias n0_2 = RowScope
typealias g0_2 = PaddingValues

object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Named("Start")
    @JvmField val b: Arrangement.Horizontal = Arrangement.Named("End")
    @JvmField val c: Arrangement.Vertical = Arrangement.Named("Top")
    @JvmField val d: Arrangement.Vertical = Arrangement.Named("Bottom")
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Named("Center")
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.Named("SpaceEvenly")
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.Named("SpaceBetween")
    @JvmField val h_2: Arrangement.HorizontalOrVertical = Arrangement.Named("SpaceAround")
}

/** Arrangement.spacedBy(space) with the space in dp. */
fun h(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))

private object NoMeasure : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.minWidth, constraints.minHeight) {}
}

/** The measure policy of a Row. */
class m0_2(val horizontalArrangement: Arrangement.Horizontal, val verticalAlignment: Alignment.Vertical) : MeasurePolicy by NoMeasure

/** The measure policy of a Column. */
class x_2(val verticalArrangement: Arrangement.Vertical, val horizontalAlignment: Alignment.Horizontal) : MeasurePolicy by NoMeasure

object l0_2 {
    @JvmStatic
    fun b(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Any?, changed: Int): m0_2 =
        m0_2(horizontalArrangement, verticalAlignment)
}

object v_2 {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Any?, changed: Int): x_2 =
        x_2(verticalArrangement, horizontalAlignment)
}

/** RowScopeInstance: a = the instance, b = Modifier.weight(weight, fill). */
object o0_2 : RowScope {
    @JvmField val a: o0_2 = this
    @JvmStatic fun b(modifier: Modifier?, weight: Float, fill: Boolean): x0.q_2 = modifier.q("weight")

    /** Modifier.weight(weight, fill) called as a plain function by lowered code. */
    @JvmName("weightOf") fun weight(modifier: Modifier?, weight: Float, fill: Boolean): x0.q_2 = modifier.q("weight")
}

/** ColumnScopeInstance: b = Modifier.align(CenterHorizontally) as the lowered code uses it. */
object y_2 : ColumnScope {
    @JvmStatic fun b(modifier: Modifier?): x0.q_2 = modifier.q("align")

    /** Modifier.weight(weight, fill) called as a plain function by lowered code. */
    @JvmName("weightOf") fun weight(modifier: Modifier?, weight: Float, fill: Boolean): x0.q_2 = modifier.q("weight")
}

/** PaddingValues(start, top, end, bottom), in dp. */
class h0_2(val start: Float, val top: Float, val end: Float, val bottom: Float) : PaddingValues {
    override fun calculateTopPadding() = Dp(top)
    override fun calculateBottomPadding() = Dp(bottom)
    override fun calculateLeftPadding(layoutDirection: Any?) = Dp(start)
    override fun calculateRightPadding(layoutDirection: Any?) = Dp(end)
}

/** The insets a Scaffold gives its content (none in the stand-in). */
class E_2

/** FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content). */
object L_2 {
    @JvmStatic
    fun a(modifier: Modifier?, horizontalArrangement: Any?, verticalArrangement: Any?, maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Any?, composer: Any?, changed: Int) =
        layoutNode("row", modifier) { runLowered(content, o0_2, composer) }
}
