// Compose UI's materializeModifier (ComposedModifierKt.materializeModifier(composer, modifier)) under
// the app-side name ui.ComposedModifiers, as the setup wizard's lowered code calls it.
package ui

import androidx.compose.ui.Modifier

object ComposedModifiers {
    @JvmStatic fun materialize(composer: Any?, modifier: Modifier?): x0.q_2 = x0.a_2.d(composer, modifier)
}
