// Renamed androidx.compose.ui.unit helper of Compose UI under package H2: Y2_2.b(n) = n.sp, as the
// lowered code packs a TextUnit in a Long (the stand-in keeps the value's float bits).
package H2

object Y2_2 {
    @JvmStatic fun b(value: Int): Long = value.toFloat().toRawBits().toLong()
}
