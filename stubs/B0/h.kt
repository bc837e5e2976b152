// Stand-in for a merged placement lambda of Compose UI (renamed B0.h): h(placeable, kind) is a
// `Placeable.PlacementScope.() -> Unit`; kinds 1 and 11 (the lookahead-size and text-field min-size
// layouts) place the placeable at its origin (placeRelative(0, 0)).
package B0

import androidx.compose.ui.layout.Placeable

class h(@JvmField val placeable: Placeable, @JvmField val kind: Int) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            1, 11 -> with(scope) { placeable.placeRelative(0, 0) }
            else -> error("B0.h: no placement of kind $kind in the stand-in")
        }
    }
}
