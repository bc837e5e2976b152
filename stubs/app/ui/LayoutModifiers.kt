// App-side names of Compose UI (androidx.compose.ui), as some lowered files call them: the empty
// modifier (LayoutModifiers.empty, BaseModifier.instance) and Modifier itself (ButtonStyle).
package app.ui

object LayoutModifiers {
    @JvmField val empty: x0.n_2 = x0.n_2
}

/** The empty modifier (Modifier.Companion), read as instance. */
object BaseModifier {
    @JvmField val instance: x0.n_2 = x0.n_2
}

/** Modifier as some Java callers type it; every stand-in modifier is one (x0.q_2 extends it). */
interface ButtonStyle : androidx.compose.ui.Modifier
