// Stand-in for androidx.compose.ui.unit of Compose UI: Dp, TextUnit (sp), IntSize, IntOffset,
// Constraints, Density as plain values.
package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun times(other: Float) = Dp(value * other)
    operator fun div(other: Float) = Dp(value / other)
    companion object { val Unspecified = Dp(Float.NaN); val Hairline = Dp(0f) }
}

val Int.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)
val Double.dp: Dp get() = Dp(toFloat())

@JvmInline
value class TextUnit(val value: Float) {
    companion object { val Unspecified = TextUnit(Float.NaN) }
}

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())

data class IntSize(val width: Int, val height: Int) {
    companion object { val Zero = IntSize(0, 0) }
}

data class IntOffset(val x: Int, val y: Int) {
    companion object { val Zero = IntOffset(0, 0) }
}

/**
 * Unlike Compose, which rejects negative or min-above-max bounds, this stub accepts any values
 * without a check.
 */
data class Constraints(val minWidth: Int = 0, val maxWidth: Int = Infinity, val minHeight: Int = 0, val maxHeight: Int = Infinity) {
    val hasBoundedWidth get() = maxWidth != Infinity
    val hasBoundedHeight get() = maxHeight != Infinity
    companion object { const val Infinity = Int.MAX_VALUE }
}

interface Density {
    val density: Float
    val fontScale: Float
    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(toPx())
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun TextUnit.toPx(): Float = value * fontScale * density
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}

enum class LayoutDirection { Ltr, Rtl }
