// Renamed androidx.compose.ui.text.font.FontFamilyResolverImpl of Compose UI (package f1): what the
// stand-in host provides as LocalFontFamilyResolver (ui.platform.g0_2.i). b = resolve(fontFamily,
// fontWeight, fontStyle, fontSynthesis) with the style and synthesis as their int values: a state
// holding the android Typeface of that family, bold from SemiBold (600) up, italic for style 1.
package f1

import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

class e_2 : FontFamily.Resolver {
    fun b(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: Int, fontSynthesis: Int): State<Any> {
        val style = (if (fontWeight.weight >= 600) Typeface.BOLD else 0) or (if (fontStyle == 1) Typeface.ITALIC else 0)
        val name = fontFamily?.name?.takeIf { it != FontFamily.Default.name }
        return mutableStateOf(Typeface.create(name, style))
    }
}
