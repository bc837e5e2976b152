// Stand-in for androidx.compose.foundation.gestures of Compose: gesture detectors over the drag
// that the stand-in sends (a tap is a drag of one point); without one they wait.
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

interface ScrollableState { val isScrollInProgress: Boolean }

suspend fun PointerInputScope.detectTapGestures(
    onDoubleTap: ((Offset) -> Unit)? = null,
    onLongPress: ((Offset) -> Unit)? = null,
    onPress: suspend (Offset) -> Unit = {},
    onTap: ((Offset) -> Unit)? = null,
) {
    val points = gesture ?: return awaitPointerEvents()
    onTap?.invoke(points.first())
}

suspend fun PointerInputScope.detectDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) {
    val points = gesture ?: return awaitPointerEvents()
    onDragStart(points.first())
    points.zipWithNext { from, to -> onDrag(PointerInputChange(to), Offset(to.x - from.x, to.y - from.y)) }
    onDragEnd()
}
