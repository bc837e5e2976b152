// Stand-in for androidx.compose.ui.graphics of Compose UI: Color, Brush, Shape, Path, ImageBitmap
// as plain values; nothing is drawn.
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** An ARGB color; [value] is the 32-bit ARGB value (lowered code passes it as a Long). */
@JvmInline
value class Color(val value: Long) {
    val alpha: Float get() = ((value shr 24) and 0xff) / 255f
    val red: Float get() = ((value shr 16) and 0xff) / 255f
    val green: Float get() = ((value shr 8) and 0xff) / 255f
    val blue: Float get() = (value and 0xff) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    companion object {
        val Black = Color(0xFF000000L)
        val White = Color(0xFFFFFFFFL)
        val Gray = Color(0xFF888888L)
        val LightGray = Color(0xFFCCCCCCL)
        val DarkGray = Color(0xFF444444L)
        val Red = Color(0xFFFF0000L)
        val Green = Color(0xFF00FF00L)
        val Blue = Color(0xFF0000FFL)
        val Yellow = Color(0xFFFFFF00L)
        val Transparent = Color(0L)
        val Unspecified = Color(0x10L)
    }
}

fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun c(f: Float) = (f.coerceIn(0f, 1f) * 255 + 0.5f).toLong()
    return Color((c(alpha) shl 24) or (c(red) shl 16) or (c(green) shl 8) or c(blue))
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xff): Color =
    Color(((alpha.toLong() and 0xff) shl 24) or ((red.toLong() and 0xff) shl 16) or ((green.toLong() and 0xff) shl 8) or (blue.toLong() and 0xff))

fun Color.toArgb(): Int = value.toInt()

abstract class Brush
open class SolidColor(val value: Color) : Brush()

/** A shape: only its outline would be drawn. */
interface Shape
val RectangleShape: Shape = object : Shape {}

enum class StrokeCap { Butt, Round, Square }
enum class StrokeJoin { Miter, Round, Bevel }

class Path {
    private val points = ArrayList<Float>()
    fun moveTo(x: Float, y: Float) { points += x; points += y }
    fun lineTo(x: Float, y: Float) { points += x; points += y }
    fun close() {}
    fun reset() = points.clear()
    val isEmpty: Boolean get() = points.isEmpty()
}

/** An image: the Android bitmap it shows. */
class ImageBitmap(val bitmap: android.graphics.Bitmap?) {
    val width: Int get() = bitmap?.width ?: 0
    val height: Int get() = bitmap?.height ?: 0
}

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)

/** A canvas that wraps the Android one. */
class Canvas(val nativeCanvas: android.graphics.Canvas)

val Canvas.nativeCanvas: android.graphics.Canvas get() = this.nativeCanvas

class ColorFilter
