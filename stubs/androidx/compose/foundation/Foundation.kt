// Stand-in for androidx.compose.foundation of Compose: clickable/toggleable modifiers (read by the
// stand-in's layouts), background/border/scroll as plain modifiers, Image and Canvas (record
// nothing; a Canvas does not draw).
package androidx.compose.foundation

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ClickModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.plain
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = then(ClickModifier(enabled, onClick))

/**
 * Long clicks and double clicks are dropped; only onClick reaches the ClickModifier, unlike
 * Compose.
 */
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = then(ClickModifier(enabled, onClick))

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = plain("background")
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = plain("background")
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = plain("border")
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = plain("border")

class BorderStroke(val width: Dp, val brush: Brush) {
    constructor(width: Dp, color: Color) : this(width, androidx.compose.ui.graphics.SolidColor(color))
}

/** The border element; the lowered code passes the width in dp as a Float. */
class BorderModifierNodeElement(val width: Float, val brush: Brush, val shape: Shape) : Modifier.Element

/** Scroll position of a scrollable container (nothing scrolls in the stand-in). */
class ScrollState(initial: Int) : ScrollableState {
    var value: Int = initial
        private set
    val maxValue: Int get() = Int.MAX_VALUE
    /**
     * The value is stored as given, not clamped, and 0f is reported as scrolled; Compose clamps to
     * 0..maxValue and returns the distance scrolled.
     */
    suspend fun scrollTo(value: Int): Float { this.value = value; return 0f }
    /**
     * Jumps straight to the value, unclamped, with no animation.
     */
    suspend fun animateScrollTo(value: Int) { this.value = value }
    override val isScrollInProgress: Boolean get() = false
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState =
    androidx.compose.runtime.remember { ScrollState(initial) }

/**
 * The state is not read, so a ScrollState's value has no effect on the content, unlike Compose.
 */
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier = plain("verticalScroll")
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier = plain("horizontalScroll")

@Composable
fun Image(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) {}

/** A drawing surface: draws nothing; with a pointerInput it takes the drags that a test sends. */
@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    if (modifier.elements.any { it is androidx.compose.ui.input.pointer.PointerModifier }) {
        standin.Screen.leaf("canvas") {
            onDrag = { points -> androidx.compose.ui.input.pointer.runGesture(modifier, points.map { androidx.compose.ui.geometry.Offset(it.first, it.second) }) }
        }
    }
}
