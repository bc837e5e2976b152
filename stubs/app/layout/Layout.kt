// App-side names of Compose UI/foundation layout pieces (androidx.compose.foundation.layout / androidx.compose.ui), as the lowered code of some files
// calls them: button scope, arrangements, policies, the empty modifier.
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

typealias ButtonScope = RowScope

/** Modifier as some Java callers type it; every stand-in modifier is one. */
interface ButtonStyle : Modifier

/** The empty modifier (Modifier.Companion). */
object LayoutModifiers : x0.q_2 {
    override val elements: List<Modifier> get() = emptyList()
    override fun then(other: Modifier): Modifier = other
}

fun SpacedArrangement(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))

object Arrangements {
    @JvmField val columnArrangement: Arrangement.Vertical = Y.k_2.c
}

object ComposeNodeFactory {
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.x_2 =
        layout.ComposeNodeFactory.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowPolicyFactory {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.m0_2 =
        layout.RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowScopeHolder { @JvmField val instance: Y.o0_2 = Y.o0_2 }
