package app.signature

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

/** The signature pad: draws [strokes] and hands each finished drag over as one more stroke. */
@Composable
fun SignatureList(
    strokes: List<List<Offset>>,
    onStrokesChange: (List<List<Offset>>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val current = remember { mutableStateOf(emptyList<Offset>()) }
    val latest by rememberUpdatedState(strokes)
    Canvas(
        modifier.pointerInput(Unit) {
            detectDragGestures(
                onDragStart = { current.value = listOf(it) },
                onDragEnd = {
                    onStrokesChange(latest + listOf(current.value))
                    current.value = emptyList()
                },
            ) { change, _ -> current.value = current.value + change.position }
        },
    ) {
        for (line in strokes + listOf(current.value)) {
            line.zipWithNext { a, b -> drawLine(Color.Black, a, b, strokeWidth = 4f) }
        }
    }
}
