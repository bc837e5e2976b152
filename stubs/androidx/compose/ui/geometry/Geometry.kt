// Stand-in for androidx.compose.ui.geometry of Compose UI: Offset, Size, CornerRadius as values.
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)
    companion object { val Zero = Offset(0f, 0f) }
}

data class Size(val width: Float, val height: Float) {
    /**
     * Compose takes absolute width and height here; this stub compares the signed values.
     */
    val minDimension: Float get() = minOf(width, height)
    val maxDimension: Float get() = maxOf(width, height)
    companion object { val Zero = Size(0f, 0f) }
}

data class CornerRadius(val x: Float, val y: Float = x) {
    companion object { val Zero = CornerRadius(0f) }
}
