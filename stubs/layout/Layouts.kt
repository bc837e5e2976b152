// App-side names of Compose UI/foundation layout pieces (androidx.compose.foundation.layout), as the lowered code of some files
// calls them: arrangements, measure policies, scope instances, paddings.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.q
import androidx.compose.ui.unit.Dp

/** The content scope of a button (RowScope). */
typealias ButtonScope = RowScope

/** The padding a Scaffold gives its content (PaddingValues). */
typealias InnerPadding = PaddingValues

/** Arrangement.spacedBy(space), the space in dp. */
fun SpacedArrangement(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))
fun Spacing(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))
fun SpacingHolder(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space.toFloat()))

object Arrangements {
    @JvmField val horizontalStart: Arrangement.Horizontal = Y.k_2.a
    @JvmField val verticalTop: Arrangement.Vertical = Y.k_2.c
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = Y.k_2.g
}

object ArrangementSpecs {
    @JvmField val horizontal: Arrangement.Horizontal = Y.k_2.a
    @JvmField val vertical: Arrangement.Vertical = Y.k_2.c
}

/** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
object RowPolicies {
    /**
     * An argument that is not an Arrangement.Horizontal or Alignment.Vertical silently becomes
     * Y.k_2.a or Alignment.Top here, and the composer and changed flags go unused.
     */
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.m0_2 =
        Y.m0_2(arrangement as? Arrangement.Horizontal ?: Y.k_2.a, alignment as? Alignment.Vertical ?: Alignment.Top)
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.m0_2 = rowMeasurePolicy(arrangement, alignment, composer, changed)
}

/** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
object ComposeNodeFactory {
    /**
     * Likewise, a wrongly typed argument becomes Y.k_2.c or Alignment.Start, and composer and
     * changed are ignored.
     */
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.x_2 =
        Y.x_2(arrangement as? Arrangement.Vertical ?: Y.k_2.c, alignment as? Alignment.Horizontal ?: Alignment.Start)
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.x_2 = columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): Y.x_2 =
        ComposeNodeFactory.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object RowScopeImpl { @JvmField val instance: Y.o0_2 = Y.o0_2 }
object ColumnScopeInstance { @JvmField val instance: Y.y_2 = Y.y_2 }

object InsetModifiers {
    /** windowInsetsPadding(safeDrawing): the stand-in has no insets. */
    @JvmStatic fun insetPadding(modifier: Modifier?): x0.q_2 = modifier.q("insetPadding")
}
