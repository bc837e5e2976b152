// Stand-in for androidx.compose.ui.text of Compose UI: TextStyle, AnnotatedString and a text
// measurer that estimates sizes (nothing is laid out).
package androidx.compose.ui.text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

/** A text style; a1.K_2 (and a1.TextStyleHolder) are its renamed subclasses, typography values are those. */
open class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
) {
    fun copy(
        color: Color = this.color,
        fontSize: TextUnit = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        fontStyle: FontStyle? = this.fontStyle,
        fontFamily: FontFamily? = this.fontFamily,
        letterSpacing: TextUnit = this.letterSpacing,
        textDecoration: TextDecoration? = this.textDecoration,
        textAlign: TextAlign? = this.textAlign,
        lineHeight: TextUnit = this.lineHeight,
    ): TextStyle = a1.TextStyleHolder(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight)

    fun merge(other: TextStyle?): TextStyle = other ?: this

    companion object { val Default: TextStyle = a1.TextStyleHolder() }
}

open class AnnotatedString(val text: String) : CharSequence by text {
    override fun toString() = text
}

class TextLayoutResult(val size: IntSize) {
    /** The size packed as the lowered code reads it: width in the upper, height in the lower 32 bits. */
    @JvmField val c: Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}

/** Estimates the size of a text: half the font size a character, one font size a line. */
open class TextMeasurer {
    fun measure(text: AnnotatedString, style: TextStyle = TextStyle.Default): TextLayoutResult {
        val fs = style.fontSize.value.takeIf { !it.isNaN() } ?: 14f
        val lines = text.text.split('\n')
        return TextLayoutResult(IntSize((lines.maxOf { it.length } * fs * 0.5f).toInt(), (lines.size * fs * 1.2f).toInt()))
    }

    fun measure(text: String, style: TextStyle = TextStyle.Default): TextLayoutResult = measure(AnnotatedString(text), style)
}

fun rememberTextMeasurer(cacheSize: Int = 8): TextMeasurer = TextMeasurer()

fun DrawScope.drawText(textLayoutResult: TextLayoutResult, color: Color = Color.Unspecified, topLeft: Offset = Offset.Zero, alpha: Float = Float.NaN) {}
