/*
 * Span that sets its text's TextPaint to fill or stroke each time the text is drawn, copying
 * stroke width, miter, join and cap from the style.
 */
package app.text

import E0.L_2
import G0.e_2
import G0.g_2
import G0.h
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/**
 * An implementation of paint style which could be applied to text.
 */
class DrawStyleSpan(val style: e_2) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint?) {
        // With a null paint there is nothing to update.
        tp ?: return
        when (val drawStyle = style) {
            g_2 -> {
                tp.style = Paint.Style.FILL
            }
            is h -> {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = drawStyle.a
                tp.strokeMiter = drawStyle.b
                tp.strokeJoin = with(drawStyle.d) {
                    when {
                        // Join values 0, 1 and 2 select MITER, ROUND and BEVEL; any other value
                        // falls back to MITER.
                        L_2.s(this, 0) -> Paint.Join.MITER
                        L_2.s(this, 1) -> Paint.Join.ROUND
                        L_2.s(this, 2) -> Paint.Join.BEVEL

                        else -> Paint.Join.MITER
                    }
                }
                tp.strokeCap = with(drawStyle.c) {
                    when {
                        // Cap values 0, 1 and 2 select BUTT, ROUND and SQUARE; any other value
                        // falls back to BUTT.
                        L_2.r(this, 0) -> Paint.Cap.BUTT
                        L_2.r(this, 1) -> Paint.Cap.ROUND
                        L_2.r(this, 2) -> Paint.Cap.SQUARE

                        else -> Paint.Cap.BUTT
                    }
                }
                // Clears any path effect already set on the paint.
                tp.pathEffect = null
            }
        }
    }
}
