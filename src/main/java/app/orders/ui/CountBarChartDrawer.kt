/*
 * Draws a bar chart of order status counts on the G0.d_2 passed to invoke, laid out like the
 * revenue chart: a baseline in zeroColor, then one centred bar per entry with its count drawn
 * above it.
 */
package app.orders.ui

import F2.D_2
import F2.Y_2
import F2.b0_2
import G2.l1_2
import app.statistics.OrderStatusShare

class CountBarChartDrawer(
    private val entries: List<OrderStatusShare>,
    private val zeroColor: Long,
    private val maxCount: Int,
    private val countColor: Long,
    private val textMeasurer: a1.I_2,
    private val textStyle: a1.K_2
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val drawScope = p1 as G0.d_2
        val slotWidth = D0.f_2.d(drawScope.d()) / entries.size
        val barWidth = D_2.a(slotWidth * 0.55f, 2f)
        val labelHeight = drawScope.toPx_0680j_4(14f)
        val bottomY = D0.f_2.b(drawScope.d()) - labelHeight

        G0.d_2.v(
            drawScope,
            zeroColor,
            Y_2.a(0f, bottomY),
            Y_2.a(D0.f_2.d(drawScope.d()), bottomY),
            drawScope.toPx_0680j_4(1f),
            0,
            0,
            496
        )

        // Heights scale against the caller's maxCount rather than a maximum computed here: a count
        // of 5 with maxCount 10, bottomY 186 and labelHeight 14 gives a height of 86.
        entries.forEachIndexed { i, status ->
            val barHeight = D_2.a((status.count.toDouble() / maxCount * (bottomY - labelHeight)).toFloat(), 2f)
            val x = (slotWidth - barWidth) / 2f + i * slotWidth
            val y = bottomY - barHeight

            // Bars with a count of zero take zeroColor, the same color as the baseline.
            G0.d_2.I(
                drawScope,
                if (status.count > 0) countColor else zeroColor,
                Y_2.a(x, y),
                b0_2.a(barWidth, barHeight),
                120
            )

            // The label is the raw count with no unit or scaling, and it is centred over the bar
            // using the packed size read below.
            val result = a1.I_2.a(
                textMeasurer,
                a1.f_2(status.count.toString(), null, 6),
                textStyle,
                0,
                false,
                0,
                0L,
                null,
                null,
                null,
                false,
                2044
            )
            // Width in the upper, height in the lower 32 bits
            val labelSize = result.c
            l1_2.a(
                drawScope,
                result,
                Y_2.a(
                    x + (barWidth - (labelSize shr 32).toInt()) / 2f,
                    D_2.a(y - (labelSize and 0xffffffffL).toInt() - 2f, 0f)
                )
            )
        }
    }
}
