// Stand-in for androidx.compose.ui.input.pointer of Compose UI: pointerInput keeps its block; a
// drawing surface that carries it runs the block when a test drags over it (standin.Screen.drag),
// with the drag's points as the only pointer events.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.plain
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

class PointerInputChange(val position: Offset) {
    var isConsumed = false
        private set
    fun consume() { isConsumed = true }
}

interface PointerInputScope : Density {
    val size: IntSize
    /** The points of the drag being sent, or null when there is none. */
    val gesture: List<Offset>? get() = null
    /** Waits for pointer events; without a gesture this suspends until cancelled. */
    suspend fun awaitPointerEvents(): Unit = kotlinx.coroutines.awaitCancellation()
}

/** Modifier.pointerInput: the block the drawing surface runs for a drag. */
internal class PointerModifier(val block: suspend PointerInputScope.() -> Unit) : Modifier.Element

/** Runs the pointerInput blocks in [modifier] for one drag over [points]. */
internal fun runGesture(modifier: Modifier, points: List<Offset>) {
    val scope = object : PointerInputScope {
        override val size = IntSize(1000, 1000)
        override val density = 1f
        override val fontScale = 1f
        override val gesture = points
    }
    modifier.elements.filterIsInstance<PointerModifier>().forEach { kotlinx.coroutines.runBlocking { scope.(it.block)() } }
}

fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = then(PointerModifier(block))
fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = then(PointerModifier(block))
