// App-side names of Compose UI/foundation layout pieces (androidx.compose.ui), as the lowered code of some files
// calls them: alignments, the empty modifier, materializeModifier.
package ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val ROW_VERTICAL_ALIGNMENT: x0.h = x0.b_2.E
    @JvmField val rowAlignment: x0.h = x0.b_2.E
    @JvmField val rowVertical: x0.h = x0.b_2.E
    @JvmField val columnAlignment: Alignment.Horizontal = x0.b_2.G
}

object LayoutModifiers {
    @JvmField val empty: x0.n_2 = x0.n_2
}

/** The empty modifier (Modifier.Companion), read as INSTANCE. */
class EmptyModifier private constructor() {
    companion object { @JvmField val INSTANCE: x0.n_2 = x0.n_2 }
}

/** The empty modifier (Modifier.Companion), read as INSTANCE. */
class BaseModifier private constructor() {
    companion object { @JvmField val INSTANCE: x0.n_2 = x0.n_2 }
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Any?, modifier: Modifier?): x0.q_2 = x0.a_2.d(composer, modifier)
}
