/*
 * Adds no leading margin and uses the margin-drawing callback only to shift the canvas. It does so
 * on the layout's last line when that line is ellipsized, by the sum of the two paddings that
 * EllipsisMetrics reports for the line.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

import app.common.EllipsisMetrics

class EllipsisMarginSpan : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean) = 0

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bot: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || p == null) return
        val line = layout.getLineForOffset(start)
        // Every earlier line returns here without touching the canvas.
        if (line != layout.lineCount - 1) return
        if (layout.getEllipsisCount(line) > 0) {
            val leftPadding = EllipsisMetrics.leftPadding(layout, line, p)
            val left = EllipsisMetrics.rightPadding(layout, line, p) + leftPadding
            // A total of 0 skips the translate call, so the line stays in place.
            if (left != 0f) {
                c!!.translate(left, 0f)
            }
        }
    }
}
