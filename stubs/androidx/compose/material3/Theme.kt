// Stand-in for androidx.compose.material3 theming of Compose Material 3: ColorScheme (renamed q0_2),
// Typography (renamed e4_2), their composition locals (renamed s0_2.a / ColorSchemeKt.a and
// f4_2.a / TypographyKt.a) and MaterialTheme. The lowered code reads the renamed fields: colors
// as ARGB Longs a..J in the real declaration order (a = primary ... s = onSurfaceVariant,
// w_2 = error ...), text styles a..o (displayLarge ... k = bodyMedium, l = bodySmall, o = labelSmall).
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

open class ColorScheme {
    @JvmField var a: Long = 0xFF6750A4L  // primary
    @JvmField var b: Long = 0xFFFFFFFFL  // onPrimary
    @JvmField var c: Long = 0xFFEADDFFL  // primaryContainer
    @JvmField var d: Long = 0xFF21005DL  // onPrimaryContainer
    @JvmField var e: Long = 0xFFD0BCFFL  // inversePrimary
    @JvmField var f: Long = 0xFF625B71L  // secondary
    @JvmField var g: Long = 0xFFFFFFFFL  // onSecondary
    @JvmField var h: Long = 0xFFE8DEF8L  // secondaryContainer
    @JvmField var i: Long = 0xFF1D192BL  // onSecondaryContainer
    @JvmField var j: Long = 0xFF7D5260L  // tertiary
    @JvmField var k: Long = 0xFFFFFFFFL  // onTertiary
    @JvmField var l: Long = 0xFFFFD8E4L  // tertiaryContainer
    @JvmField var m: Long = 0xFF31111DL  // onTertiaryContainer
    @JvmField var n: Long = 0xFFFFFBFEL  // background
    @JvmField var o: Long = 0xFF1C1B1FL  // onBackground
    @JvmField var p: Long = 0xFFFFFBFEL  // surface
    @JvmField var q: Long = 0xFF1C1B1FL  // onSurface
    @JvmField var r: Long = 0xFFE7E0ECL  // surfaceVariant
    @JvmField var s: Long = 0xFF49454FL  // onSurfaceVariant
    @JvmField var t: Long = 0xFF6750A4L  // surfaceTint
    @JvmField var u: Long = 0xFF313033L  // inverseSurface
    @JvmField var v: Long = 0xFFF4EFF4L  // inverseOnSurface
    @JvmField var w_2: Long = 0xFFB3261EL  // error
    @JvmField var x: Long = 0xFFFFFFFFL  // onError
    @JvmField var y: Long = 0xFFF9DEDCL  // errorContainer
    @JvmField var z: Long = 0xFF410E0BL  // onErrorContainer
    @JvmField var A: Long = 0xFF79747EL  // outline
    @JvmField var B: Long = 0xFFCAC4D0L  // outlineVariant
    @JvmField var C: Long = 0xFF000000L  // scrim
    @JvmField var D: Long = 0xFFFFFBFEL  // surfaceBright
    @JvmField var E: Long = 0xFFF3EDF7L  // surfaceContainer
    @JvmField var F: Long = 0xFFECE6F0L  // surfaceContainerHigh
    @JvmField var G: Long = 0xFFE6E0E9L  // surfaceContainerHighest
    @JvmField var H: Long = 0xFFF7F2FAL  // surfaceContainerLow
    @JvmField var I: Long = 0xFFFFFFFFL  // surfaceContainerLowest
    @JvmField var J: Long = 0xFFDED8E1L  // surfaceDim

    val primary get() = Color(a)
    val onPrimary get() = Color(b)
    val primaryContainer get() = Color(c)
    val onPrimaryContainer get() = Color(d)
    val secondary get() = Color(f)
    val secondaryContainer get() = Color(h)
    val onSecondaryContainer get() = Color(i)
    val tertiary get() = Color(j)
    val tertiaryContainer get() = Color(l)
    val onTertiaryContainer get() = Color(m)
    val background get() = Color(n)
    val onBackground get() = Color(o)
    val surface get() = Color(p)
    val onSurface get() = Color(q)
    val surfaceVariant get() = Color(r)
    val onSurfaceVariant get() = Color(s)
    val error get() = Color(w_2)
    val onError get() = Color(x)
    val errorContainer get() = Color(y)
    val onErrorContainer get() = Color(z)
    val outline get() = Color(A)
    val outlineVariant get() = Color(B)
    val surfaceContainer get() = Color(E)
    val surfaceContainerHigh get() = Color(F)
}

/** The renamed ColorScheme: the value of the color scheme local. */
class q0_2 : ColorScheme()

fun lightColorScheme(): ColorScheme = q0_2()

private fun style(size: Int, weight: FontWeight = FontWeight.Normal) = app.text.TextStyleHolder(fontSize = size.sp, fontWeight = weight)

open class Typography {
    @JvmField val a: app.text.TextStyleHolder = style(57)
    @JvmField val b: app.text.TextStyleHolder = style(45)
    @JvmField val c: app.text.TextStyleHolder = style(36)
    @JvmField val d: app.text.TextStyleHolder = style(32)
    @JvmField val e: app.text.TextStyleHolder = style(28)
    @JvmField val f: app.text.TextStyleHolder = style(24)
    @JvmField val g: app.text.TextStyleHolder = style(22)
    @JvmField val h: app.text.TextStyleHolder = style(16, FontWeight.Medium)
    @JvmField val i: app.text.TextStyleHolder = style(14, FontWeight.Medium)
    @JvmField val j: app.text.TextStyleHolder = style(16)
    @JvmField val k: app.text.TextStyleHolder = style(14)
    @JvmField val l: app.text.TextStyleHolder = style(12)
    @JvmField val m: app.text.TextStyleHolder = style(14, FontWeight.Medium)
    @JvmField val n: app.text.TextStyleHolder = style(12, FontWeight.Medium)
    @JvmField val o: app.text.TextStyleHolder = style(11, FontWeight.Medium)

    val displayLarge: TextStyle get() = a
    val displayMedium: TextStyle get() = b
    val displaySmall: TextStyle get() = c
    val headlineLarge: TextStyle get() = d
    val headlineMedium: TextStyle get() = e
    val headlineSmall: TextStyle get() = f
    val titleLarge: TextStyle get() = g
    val titleMedium: TextStyle get() = h
    val titleSmall: TextStyle get() = i
    val bodyLarge: TextStyle get() = j
    val bodyMedium: TextStyle get() = k
    val bodySmall: TextStyle get() = l
    val labelLarge: TextStyle get() = m
    val labelMedium: TextStyle get() = n
    val labelSmall: TextStyle get() = o
}

/** The renamed Typography: the value of the typography local. */
class e4_2 : Typography()

class Shapes

/** LocalColorScheme under the name Java callers use (ColorSchemeKt.a). */
object ColorSchemeKt {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = staticCompositionLocalOf { q0_2() }
}

/** LocalTypography under the name Java callers use (TypographyKt.a). */
object TypographyKt {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = staticCompositionLocalOf { e4_2() }
}

/** The renamed holder of LocalColorScheme. */
object s0_2 {
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = ColorSchemeKt.a
}

/** The renamed holder of LocalTypography. */
object f4_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Typography> = TypographyKt.a
}

val LocalContentColor: ProvidableCompositionLocal<Color> = staticCompositionLocalOf { Color.Black }
val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = staticCompositionLocalOf { TextStyle.Default }

object MaterialTheme {
    val colorScheme: ColorScheme get() = ColorSchemeKt.a.current
    val typography: Typography get() = TypographyKt.a.current
    val shapes: Shapes get() = Shapes()
}

@Composable
fun MaterialTheme(colorScheme: ColorScheme = MaterialTheme.colorScheme, shapes: Shapes = MaterialTheme.shapes, typography: Typography = MaterialTheme.typography, content: () -> Unit) =
    CompositionLocalProvider(ColorSchemeKt.a provides colorScheme, TypographyKt.a provides typography, content = content)
