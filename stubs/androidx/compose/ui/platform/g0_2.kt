// Renamed androidx.compose.ui.platform.CompositionLocalsKt of Compose UI: f = LocalDensity,
// i = LocalFontFamilyResolver, l = LocalLayoutDirection. The stand-in host (standin.Host) provides
// them from the activity; read without a provider they fail as in Compose.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object g0_2 {
    private fun noLocal(name: String): Nothing = error("CompositionLocal $name not present")

    @JvmField val f: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { noLocal("LocalDensity") }
    @JvmField val i: ProvidableCompositionLocal<FontFamily.Resolver> = staticCompositionLocalOf { noLocal("LocalFontFamilyResolver") }
    @JvmField val l: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { noLocal("LocalLayoutDirection") }
}
