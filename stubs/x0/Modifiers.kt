// Renamed androidx.compose.ui classes of Compose UI (package x0): q_2 = Modifier (every modifier of
// the stand-in is one), n_2 = Modifier.Companion (the empty modifier; a = the instance),
// a_2 = ComposedModifierKt (d = materializeModifier), b_2 = Alignment.Companion (D Top,
// E CenterVertically, F Bottom, G Start, H CenterHorizontally, I End), h = the vertical alignment class.
package x0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Modifier as the lowered code types it; it is also every app-side name of Modifier (ButtonStyle). */
interface q_2 : Modifier, ButtonStyle, app.layout.ButtonStyle, app.compose.style.ButtonStyle, app.ui.ButtonStyle,
    app.ui.style.ButtonStyle, style.ButtonStyle, app.ui.modifier.Modifier {
    /** then(other). */
    fun i(other: Modifier): q_2 = androidx.compose.ui.CombinedModifier(this, other)
}

object n_2 : q_2 {
    @JvmField val a: n_2 = this
    override val elements: List<Modifier> get() = emptyList()
    override fun then(other: Modifier): Modifier = other
}

object a_2 {
    /** materializeModifier(composer, modifier): the stand-in keeps the modifier as is. */
    @JvmStatic
    fun d(composer: Any?, modifier: Modifier?): q_2 = (modifier ?: n_2) as? q_2 ?: androidx.compose.ui.CombinedModifier(n_2, modifier!!)

    /** then(modifier, other). */
    @JvmStatic
    fun b(modifier: Modifier?, other: Modifier): q_2 = androidx.compose.ui.CombinedModifier(modifier ?: n_2, other)
}

/** BiasAlignment.Vertical. */
class h(val bias: Float) : Alignment.Vertical {
    override fun align(size: Int, space: Int): Int = ((space - size) * (1 + bias) / 2).toInt()
}

object b_2 {
    @JvmField val D: h = Alignment.Top as h
    @JvmField val E: h = Alignment.CenterVertically as h
    @JvmField val F: h = Alignment.Bottom as h
    @JvmField val G: Alignment.Horizontal = Alignment.Start
    @JvmField val H: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val I: Alignment.Horizontal = Alignment.End
}
