// Stand-in for androidx.compose.ui.graphics.drawscope of Compose UI: the draw scope that Canvas
// code is written against. The stand-in draws nothing (there is no draw phase).
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

sealed class DrawStyle
object Fill : DrawStyle()
class Stroke(
    val width: Float = 0f,
    val miter: Float = 4f,
    val cap: StrokeCap = StrokeCap.Butt,
    val join: StrokeJoin = StrokeJoin.Miter,
    val pathEffect: Any? = null,
) : DrawStyle()

interface DrawTransform {
    /**
     * These transforms have empty bodies, so they do nothing here; in Compose they move, scale or
     * rotate the drawing that follows.
     */
    fun translate(left: Float = 0f, top: Float = 0f) {}
    fun scale(scaleX: Float, scaleY: Float, pivot: Offset = Offset.Zero) {}
    fun rotate(degrees: Float, pivot: Offset = Offset.Zero) {}
}

open class DrawScope(val size: Size, override val density: Float = 1f) : Density {
    override val fontScale: Float get() = 1f
    val center: Offset get() = Offset(size.width / 2, size.height / 2)
    /**
     * This is a fresh Android canvas that nothing is shown on, unlike the surface Compose draws
     * onto.
     */
    val canvas = Canvas(android.graphics.Canvas())

    /**
     * Every draw call here has an empty body, so nothing is painted, unlike Compose.
     */
    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, cap: StrokeCap = StrokeCap.Butt, pathEffect: Any? = null, alpha: Float = 1f) {}
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawRoundRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: CornerRadius = CornerRadius.Zero, style: DrawStyle = Fill, alpha: Float = 1f) {}
    fun drawOval(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawArc(color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawPath(path: Path, color: Color, alpha: Float = 1f, style: DrawStyle = Fill) {}
    fun drawImage(image: ImageBitmap, srcOffset: IntOffset = IntOffset.Zero, srcSize: IntSize = IntSize(image.width, image.height), dstOffset: IntOffset = IntOffset.Zero, dstSize: IntSize = srcSize, alpha: Float = 1f) {}
}

inline fun DrawScope.withTransform(transformBlock: DrawTransform.() -> Unit, drawBlock: DrawScope.() -> Unit) {
    object : DrawTransform {}.transformBlock()
    drawBlock()
}

inline fun DrawScope.drawIntoCanvas(block: (Canvas) -> Unit) = block(canvas)
