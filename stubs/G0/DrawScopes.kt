// Renamed androidx.compose.ui.graphics.drawscope classes of Compose UI (package G0): d_2 = DrawScope
// as the lowered draw code calls it (d() = size packed in a Long, U = drawArc, static I = drawRect
// and v = drawLine with their default masks), e_2 = DrawStyle, g_2 = Fill, h = Stroke(width, miter,
// cap, join). The stand-in has no draw phase, so nothing here draws.
package G0

abstract class e_2

object g_2 : e_2()

/** Stroke(width, miter, cap, join, pathEffect) with the lowered default mask; a..d are its fields. */
class h(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Int, @JvmField val d: Int, default: Int = 0) : e_2()

abstract class d_2 : androidx.compose.ui.graphics.drawscope.DrawScope(androidx.compose.ui.geometry.Size.Zero) {
    /** The size, width in the upper and height in the lower 32 bits (float bits). */
    fun d(): Long = D0.f_2.pack(size.width, size.height)

    /** Dp.toPx. */
    fun toPx_0680j_4(dp: Float): Float = dp * density

    /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, alpha, style, colorFilter, blendMode). */
    fun U(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, alpha: Float, style: e_2?, colorFilter: Any?, blendMode: Int) {}

    companion object {
        /** drawRect$default(scope, color, topLeft, size, mask). */
        @JvmStatic fun I(scope: d_2, color: Long, topLeft: Long, size: Long, default: Int) {}

        /** drawLine$default(scope, color, start, end, strokeWidth, cap, pathEffect, mask). */
        @JvmStatic fun v(scope: d_2, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Int, default: Int) {}
    }
}
