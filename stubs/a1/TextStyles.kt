// Renamed androidx.compose.ui.text classes of Compose UI (package a1): K_2 = TextStyle, as the
// lowered code types it; TextStyleHolder = the same under the name some Java callers use. Both are
// subclasses of the stand-in's TextStyle, so every typography value is all three.
package a1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

open class K_2(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) : TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight) {
    /** The style's span part (SpanStyle, renamed B_2) as the lowered code reads it. */
    val a: B_2
        get() = B_2(0L, 0L, fontWeight, fontStyle, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 0)
}

open class TextStyleHolder(
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontStyle: FontStyle? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
) : K_2(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight)

/** AnnotatedString(text, spanStyles, mask) as the lowered code builds it. */
class f_2(text: String, spanStyles: Any? = null, default: Int = 0) : androidx.compose.ui.text.AnnotatedString(text)

/** TextMeasurer; a = measure$default(measurer, text, style, overflow, softWrap, maxLines, constraints, layoutDirection, density, fontFamilyResolver, skipCache, mask). */
open class I_2 : androidx.compose.ui.text.TextMeasurer() {
    companion object {
        @JvmStatic
        fun a(
            measurer: I_2, text: androidx.compose.ui.text.AnnotatedString, style: TextStyle?, overflow: Int, softWrap: Boolean, maxLines: Int,
            constraints: Long, layoutDirection: Any?, density: Any?, fontFamilyResolver: Any?, skipCache: Boolean, default: Int,
        ): androidx.compose.ui.text.TextLayoutResult = measurer.measure(text, style ?: TextStyle.Default)
    }
}

/** SpanStyle(color, fontSize, fontWeight, ..., mask) as the lowered code builds it; it keeps the font parts (c weight, d style, e synthesis, f family). */
class B_2(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?, fontFeatureSettings: Any?,
    letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?, background: Long, textDecoration: Any?,
    shadow: Any?, default: Int,
) {
    val c: FontWeight? = fontWeight as? FontWeight
    val d: FontStyle? = fontStyle as? FontStyle
    val e: androidx.compose.ui.text.font.FontSynthesis? = fontSynthesis as? androidx.compose.ui.text.font.FontSynthesis
    val f: FontFamily? = fontFamily as? FontFamily
}

/** AnnotatedString.Builder: e = pushStyle, c = append, d = pop, f = toAnnotatedString. */
class c_2 {
    private val text = StringBuilder()
    private var depth = 0
    fun e(style: B_2): Int = depth++
    fun c(text: String?) { this.text.append(text) }
    fun d(index: Int) { depth = index }
    fun f(): androidx.compose.ui.text.AnnotatedString = f_2(text.toString())
}
