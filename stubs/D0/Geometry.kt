// Renamed androidx.compose.ui.geometry classes of Compose UI (package D0): c_2 = Offset and f_2 =
// Size as the lowered code sees them: two floats packed in a Long (x or width in the upper 32 bits).
package D0

/** Offset; [a] is its packed value, d/e read x and y. */
class c_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun d(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun e(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}

/** Size: d = width, b = height, c = minDimension of a packed size. */
object f_2 {
    @JvmStatic fun pack(a: Float, b: Float): Long = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
    @JvmStatic fun d(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
    @JvmStatic fun b(packed: Long): Float = Float.fromBits(packed.toInt())
    @JvmStatic fun c(packed: Long): Float = minOf(d(packed), b(packed))
}
