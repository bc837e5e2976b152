// App-side names of Compose UI/foundation layout pieces (androidx.compose.ui), as the lowered code of some files
// calls them: alignments, the empty modifier, materializeModifier.
package app.modifiers

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val actionRowAlignment: x0.h = x0.b_2.E
    @JvmField val headerRow: x0.h = x0.b_2.E
    @JvmField val headerRowAlignment: x0.h = x0.b_2.E
    @JvmField val toolRow: x0.h = x0.b_2.E
    @JvmField val column: Alignment.Horizontal = x0.b_2.G
    @JvmField val columnAlignment: Alignment.Horizontal = x0.b_2.G
    @JvmField val box: Alignment = Alignment.TopStart
}

object LayoutModifiers {
    @JvmField val empty: x0.n_2 = x0.n_2
    @JvmField val root: x0.n_2 = x0.n_2
}

object ModifierResolver {
    @JvmStatic fun resolve(composer: Any?, modifier: Modifier?): x0.q_2 = x0.a_2.d(composer, modifier)
}

object ModifierHelpers {
    @JvmStatic fun materialize(composer: Any?, modifier: Modifier?): x0.q_2 = x0.a_2.d(composer, modifier)
}
