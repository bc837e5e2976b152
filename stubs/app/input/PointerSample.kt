// Compose UI's PointerInputChange as the lowered pointer callbacks see it, under the shrinker name
// app.input.PointerSample: consume() and the position as Offset's packed long (field timestamp).
package app.input

import androidx.compose.ui.input.pointer.PointerInputChange

class PointerSample(@JvmField val change: PointerInputChange) {
    @JvmField
    val timestamp: Long = app.geo.GeoPointHolder.pack(change.position)

    fun consume() = change.consume()
}
