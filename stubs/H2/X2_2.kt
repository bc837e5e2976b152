// Renamed androidx.compose.ui.unit.IntSizeKt of Compose UI: a = IntSize(width, height) as its packed
// value (width in the upper 32 bits, height in the lower 32 bits), what m1.k_2 holds.
package H2

object X2_2 {
    @JvmStatic
    fun a(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
