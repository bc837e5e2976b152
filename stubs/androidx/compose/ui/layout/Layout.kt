// Stand-in for androidx.compose.ui.layout of Compose UI: measure-policy types and Layout, which
// runs its content (there is no measuring in the stand-in); ContentScale values.
package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layoutNode
import androidx.compose.ui.plain
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

abstract class Placeable {
    /**
     * This is always 0 here; in Compose it is the measured size.
     */
    open val width: Int get() = 0
    open val height: Int get() = 0
    abstract class PlacementScope {
        fun Placeable.place(x: Int, y: Int, zIndex: Float = 0f) {}
        fun Placeable.placeRelative(x: Int, y: Int, zIndex: Float = 0f) {}
    }
}

interface Measurable {
    fun measure(constraints: Constraints): Placeable
}

interface MeasureResult {
    val width: Int
    val height: Int
    val alignmentLines: Map<AlignmentLine, Int>
    fun placeChildren()
}

interface MeasureScope : Density {
    /** Whether this is the lookahead pass (IntrinsicMeasureScope); the stand-in has none. */
    val isLookingAhead: Boolean get() = false

    fun layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int> = emptyMap(), placementBlock: Placeable.PlacementScope.() -> Unit): MeasureResult =
        object : MeasureResult {
            override val width = width
            override val height = height
            override val alignmentLines = alignmentLines
            override fun placeChildren() {}
        }
}

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}

/**
 * Unlike Compose, this ignores measurePolicy and never measures or places children; content just
 * runs inside a "layout" node.
 */
@Composable
fun Layout(content: @Composable () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    layoutNode("layout", modifier) { content() }

/**
 * The callback is never called here, unlike in Compose.
 */
fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = plain("onSizeChanged")

interface ContentScale {
    companion object {
        val Crop: ContentScale = object : ContentScale {}
        val Fit: ContentScale = object : ContentScale {}
        val FillBounds: ContentScale = object : ContentScale {}
        val FillWidth: ContentScale = object : ContentScale {}
        val Inside: ContentScale = object : ContentScale {}
        val None: ContentScale = object : ContentScale {}
    }
}
