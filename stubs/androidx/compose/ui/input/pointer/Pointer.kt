// Stand-in for androidx.compose.ui.input.pointer of Compose UI: pointerInput keeps its block; the
// stand-in sends no pointer events, so the block never runs.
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
    /** Waits for pointer events; the stand-in has none, so this suspends until cancelled. */
    suspend fun awaitPointerEvents(): Unit = kotlinx.coroutines.awaitCancellation()
}

fun Modifier.pointerInput(vararg keys: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = plain("pointerInput")
fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = plain("pointerInput")
