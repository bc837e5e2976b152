// Stand-in for androidx.compose.foundation.layout of Compose: Row, Column, Box run their content
// (as a node of the stand-in's screen record, clickable when their modifier carries a click);
// arrangements, paddings and sizes are plain values.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layoutNode
import androidx.compose.ui.plain
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Arrangement {
    interface Horizontal { val spacing: Dp get() = 0.dp }
    interface Vertical { val spacing: Dp get() = 0.dp }
    interface HorizontalOrVertical : Horizontal, Vertical { override val spacing: Dp get() = 0.dp }

    internal class Named(val name: String, override val spacing: Dp = 0.dp) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal get() = Y.k_2.a
    val End: Horizontal get() = Y.k_2.b
    val Top: Vertical get() = Y.k_2.c
    val Bottom: Vertical get() = Y.k_2.d
    val Center: HorizontalOrVertical get() = Y.k_2.e
    val SpaceEvenly: HorizontalOrVertical get() = Y.k_2.f
    val SpaceBetween: HorizontalOrVertical get() = Y.k_2.g
    val SpaceAround: HorizontalOrVertical get() = Y.k_2.h_2
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)", space)
    /**
     * The alignment argument is dropped here and only the spacing is kept; Compose also uses the
     * alignment to place the children.
     */
    fun spacedBy(space: Dp, alignment: Alignment.Horizontal): Horizontal = Named("spacedBy($space)", space)
    fun spacedBy(space: Dp, alignment: Alignment.Vertical): Vertical = Named("spacedBy($space)", space)
}

interface PaddingValues {
    fun calculateTopPadding(): Dp
    fun calculateBottomPadding(): Dp
    fun calculateLeftPadding(layoutDirection: Any? = null): Dp
    fun calculateRightPadding(layoutDirection: Any? = null): Dp
}

fun PaddingValues(all: Dp): PaddingValues = Y.h0_2(all.value, all.value, all.value, all.value)
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingValues = Y.h0_2(horizontal.value, vertical.value, horizontal.value, vertical.value)
fun PaddingValues(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues = Y.h0_2(start.value, top.value, end.value, bottom.value)

class WindowInsets(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

fun Modifier.padding(all: Dp): Modifier = plain("padding")
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = plain("padding")
fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = plain("padding")
fun Modifier.padding(paddingValues: PaddingValues): Modifier = plain("padding")
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = plain("fillMaxWidth")
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = plain("fillMaxHeight")
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = plain("fillMaxSize")
fun Modifier.width(width: Dp): Modifier = plain("width")
fun Modifier.height(height: Dp): Modifier = plain("height")
fun Modifier.size(size: Dp): Modifier = plain("size")
fun Modifier.size(width: Dp, height: Dp): Modifier = plain("size")
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = plain("heightIn")
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = plain("widthIn")
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = plain("aspectRatio")
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = plain("wrapContentSize")

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = plain("weight")
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = plain("align")
}

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = plain("weight")
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = plain("align")
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = plain("align")
    fun Modifier.matchParentSize(): Modifier = plain("matchParentSize")
}

interface BoxWithConstraintsScope : BoxScope {
    val constraints: androidx.compose.ui.unit.Constraints
    /**
     * The pixel count is taken as dp with no density applied: with a maxWidth of 1080 px this
     * gives 1080.dp, where Compose divides by density and gives 360.dp at density 3.
     */
    val maxWidth: Dp get() = Dp(constraints.maxWidth.toFloat())
    val maxHeight: Dp get() = Dp(constraints.maxHeight.toFloat())
}

internal object BoxScopeInstance : BoxScope

/** The constraints the stand-in gives: a phone screen of 1080 x 2400 px. */
internal object BoxWithConstraintsScopeInstance : BoxWithConstraintsScope {
    override val constraints = androidx.compose.ui.unit.Constraints(0, 1080, 0, 2400)
}

@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: RowScope.() -> Unit,
) = layoutNode("row", modifier) { Y.o0_2.content() }

@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: ColumnScope.() -> Unit,
) = layoutNode("column", modifier) { Y.y_2.content() }

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxScope.() -> Unit,
) = layoutNode("box", modifier) { BoxScopeInstance.content() }

@Composable
fun Box(modifier: Modifier) = layoutNode("box", modifier) {}

@Composable
fun BoxWithConstraints(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: BoxWithConstraintsScope.() -> Unit,
) = layoutNode("box", modifier) { BoxWithConstraintsScopeInstance.content() }

/**
 * Does nothing, so a Spacer adds no size or space here, unlike Compose.
 */
@Composable
fun Spacer(modifier: Modifier) {}
