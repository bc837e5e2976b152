/*
 * Reserves a place in text as a ReplacementSpan that draws nothing. getSize records the paint's
 * font metrics, sets width and height, and copies the metrics into the line's fm so the line keeps
 * the font's height. Width and height can be read only after getSize has run.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    private var laidOut = false
    private var width = 0
    private var height = 0
    /**
     * Before the first getSize call this lateinit property is unset, so getFontMetrics throws.
     */
    private lateinit var fontMetrics: Paint.FontMetricsInt

    fun getFontMetrics(): Paint.FontMetricsInt {
        return fontMetrics
    }

    fun getHeight(): Int {
        // getHeight and getWidth throw IllegalStateException until getSize has set laidOut.
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return height
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true
        var paintFontSize = paint.textSize

        fontMetrics = paint.fontMetricsInt
        val lineHeight = fontMetrics.descent - fontMetrics.ascent
        // For example, ascent -20 and descent 5 give 25; zero or less fails with
        // IllegalArgumentException.
        require(lineHeight > 0) { "Invalid fontMetrics: line height can not be negative." }

        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        fm?.run {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading
            // Raises the ascent so that it reaches at least the span's height above the baseline;
            // with height 0 and ascent -20, the ascent stays -20.
            if (ascent > -getHeight()) ascent = -getHeight()
            top = min(fontMetrics.top, ascent)
            bottom = max(fontMetrics.bottom, descent)
        }

        return getWidth()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
    }

    private fun getWidth(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }
}
