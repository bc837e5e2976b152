// Renamed TextFieldDelegateKt of Compose foundation's text field (package d0): b =
// computeSizeForDefaultText(style, density, fontFamilyResolver), the size of one line of ten "H" in
// the style, in px, packed like IntSize. It measures through the stand-in's TextMeasurer (which
// estimates from the font size) and scales by the density and font scale.
package d0

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import kotlin.math.ceil

object l0_2 {
    private const val EmptyTextReplacement = "HHHHHHHHHH"

    @JvmStatic
    fun b(style: a1.K_2, density: Density, fontFamilyResolver: FontFamily.Resolver): Long {
        val size = TextMeasurer().measure(EmptyTextReplacement, style).size
        val scale = density.density * density.fontScale
        return H2.X2_2.a(ceil(size.width * scale).toInt(), ceil(size.height * scale).toInt())
    }
}
