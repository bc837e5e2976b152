/*
 * Paints the whole area in trackColor, then paints a barColor rectangle over it. The rectangle's
 * width is D0.f_2.d of the size scaled by seconds over maxValue, and its height is D0.f_2.b of the
 * size.
 */
package app.orders.ui

import F2.b0_2
import app.statistics.TimeCategoryShare

class ProgressBarDrawer(
    private val trackColor: Long,
    private val values: TimeCategoryShare,
    private val maxValue: Long,
    private val barColor: Long
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val drawScope = p1 as G0.d_2
        G0.d_2.I(
            drawScope,
            trackColor,
            0L,
            0L,
            126
        )
        // For 90 seconds and a maxValue of 360, the fraction is 0.25, so the bar gets a quarter of
        // that width.
        val fraction = values.seconds.toFloat() / maxValue
        val barWidth = D0.f_2.d(drawScope.d()) * fraction
        G0.d_2.I(
            drawScope,
            barColor,
            0L,
            b0_2.a(barWidth, D0.f_2.b(drawScope.d())),
            122
        )
    }
}
