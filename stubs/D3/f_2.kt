// Stand-in for a merged placement lambda of Compose UI (renamed D3.f_2): f_2(placeable, kind, node) is
// a `Placeable.PlacementScope.() -> Unit`; kind 8 places the placeable at the offset of the node
// (app.ui.B_2) it closes over, mirrored in right-to-left layouts (placeRelative).
package D3

import androidx.compose.ui.layout.Placeable

class f_2(
    @JvmField val placeable: Placeable,
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            8 -> {
                val node = captured as app.ui.B_2
                with(scope) { placeable.placeRelative(node.a, node.b) }
            }
            else -> error("D3.f_2: no placement of kind $kind in the stand-in")
        }
    }
}
