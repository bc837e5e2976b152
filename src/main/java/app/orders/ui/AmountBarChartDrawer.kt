/*
 * Draws a revenue bar chart on the G0.d_2 passed to invoke. It first draws a baseline in
 * trackColor at bottomY. Then, for each bucket, it draws a bar in barColor whose height scales the
 * larger of net and gross against the largest such value, and places a measured amount label above
 * that bar.
 */
package app.orders.ui

import F2.D_2
import F2.Y_2
import F2.b0_2
import G2.l1_2
import app.format.Formats
import app.statistics.RevenueBucket

class AmountBarChartDrawer(
    private val amounts: List<RevenueBucket>,
    private val trackColor: Long,
    private val barColor: Long,
    private val textMeasurer: a1.I_2,
    private val textStyle: a1.K_2
) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        val drawScope = p1 as G0.d_2
        // Returning on an empty list keeps slotWidth from dividing by a size of zero.
        if (amounts.isEmpty()) return

        // Falls back to 1.0 when no bucket is above zero, so the height ratio below never divides
        // by zero.
        val maxVal = amounts.maxOf { maxOf(it.net, it.gross) }.takeIf { it > 0 } ?: 1.0
        val slotWidth = D0.f_2.d(drawScope.d()) / amounts.size
        val barWidth = D_2.a(slotWidth * 0.55f, 2f)
        val labelHeight = drawScope.toPx_0680j_4(14f)
        val bottomY = D0.f_2.b(drawScope.d()) - labelHeight

        G0.d_2.v(
            drawScope,
            trackColor,
            Y_2.a(0f, bottomY),
            Y_2.a(D0.f_2.d(drawScope.d()), bottomY),
            drawScope.toPx_0680j_4(1f),
            0,
            0,
            496
        )

        // Heights scale into bottomY minus labelHeight, which leaves room for a label above the
        // tallest bar: with maxVal 1200, bottomY 186 and labelHeight 14, a total of 600 gets a
        // height of 86.
        amounts.forEachIndexed { i, m ->
            val total = maxOf(m.net, m.gross)
            val barHeight = D_2.a((total / maxVal * (bottomY - labelHeight)).toFloat(), 2f)
            // Centres the bar in slot i: slotWidth 100 and barWidth 55 give x = 22.5 + 100 * i.
            val x = (slotWidth - barWidth) / 2f + i * slotWidth
            val y = bottomY - barHeight

            G0.d_2.I(
                drawScope,
                barColor,
                Y_2.a(x, y),
                b0_2.a(barWidth, barHeight),
                120
            )

            val label = when {
                // Amounts of 1000 or more are shown in thousands cut down by toLong, so 1530
                // becomes 1 with the Tsd. € suffix and 999.9 becomes 999 €.
                total >= 1000 -> "${Formats.integerFormat.format((total / 1000).toLong())} Tsd. €"
                else -> "${Formats.integerFormat.format(total.toLong())} €"
            }
            val result = a1.I_2.a(
                textMeasurer,
                a1.f_2(label, null, 6),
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
            // Subtracting the label width from barWidth and halving centres the label over the
            // bar; its y is the bar top minus the label height minus 2, so the label sits just
            // above the bar.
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
