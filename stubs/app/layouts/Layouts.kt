// App-side names of Compose UI/foundation layout pieces (androidx.compose.foundation.layout), as the lowered code of some files
// calls them: arrangements, policies, Box, weight, padding.
package app.layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layoutNode
import androidx.compose.ui.q
import androidx.compose.ui.unit.Dp

object Arrangements {
    @JvmField val column: Arrangement.Vertical = Y.k_2.c
    @JvmField val headerRow: Arrangement.Horizontal = Y.k_2.g
    @JvmField val titleRow: Arrangement.Horizontal = Y.k_2.a
    @JvmStatic fun spacing(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))
}

fun Spacing(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))

object RowPolicies {
    @JvmStatic fun row(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.m0_2 =
        layout.RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, changed)
}

object ComposeNodeFactory {
    @JvmStatic fun column(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.x_2 =
        layout.ComposeNodeFactory.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object Boxes {
    /** Box(modifier) without content: a node, clickable when the modifier carries a click. */
    @JvmStatic fun box(modifier: Modifier?, composer: Any?, changed: Int) { layoutNode("box", modifier) {} }

    /** The measure policy of a Box (maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)). */
    @JvmStatic fun policy(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy = Y.m0_2(Y.k_2.a, Alignment.Top)
}

object PaddingModifierFactory {
    @JvmStatic fun create(modifier: Any?): x0.q_2 = (modifier as? Modifier).q("padding")
}

object RowScopes { @JvmField val instance: Y.o0_2 = Y.o0_2 }

object Weights {
    /** RowScope.weight(modifier, weight). */
    @JvmStatic fun weight(scope: Any?, modifier: Modifier?, weight: Float): x0.q_2 = modifier.q("weight")
}
