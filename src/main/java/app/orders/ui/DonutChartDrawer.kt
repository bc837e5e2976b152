/*
 * Draws a ring chart on the G0.d_2 passed to invoke. It draws a full circle in trackColor, and
 * then, only when value is positive, a progressColor arc for value/total and a remainderColor arc
 * for the rest, starting at -90 degrees.
 */
package app.orders.ui

import F2.Y_2
import F2.b0_2

class DonutChartDrawer(
    private val trackColor: Long,
    private val value: Double,
    private val total: Double,
    private val progressColor: Long,
    private val remainderColor: Long
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val drawScope = p1 as G0.d_2
        val strokePx = D0.f_2.c(drawScope.d()) * 0.22f
        // The stroke is 22% of D0.f_2.c of the size, and the diameter takes one stroke width off
        // that value; topLeft centres the diameter square on both axes.
        val diameter = D0.f_2.c(drawScope.d()) - strokePx
        val topLeft = Y_2.a((D0.f_2.d(drawScope.d()) - diameter) / 2f, (D0.f_2.b(drawScope.d()) - diameter) / 2f)
        val size = b0_2.a(diameter, diameter)
        drawScope.U(
            trackColor,
            -90f,
            360f,
            topLeft,
            size,
            1f,
            G0.h(strokePx, 0f, 0, 0, 30),
            null,
            3
        )

        if (value > 0.0) {
            // With value 30 and total 120 the sweep is 90, so the remainder arc starts at 0 and
            // sweeps 270.
            val sweepAngle = (value / total * 360.0).toFloat()
            drawScope.U(
                progressColor,
                -90f,
                sweepAngle,
                topLeft,
                size,
                1f,
                G0.h(strokePx, 0f, 0, 0, 30),
                null,
                3
            )
            drawScope.U(
                remainderColor,
                -90f + sweepAngle,
                360f - sweepAngle,
                topLeft,
                size,
                1f,
                G0.h(strokePx, 0f, 0, 0, 30),
                null,
                3
            )
        }
    }
}
