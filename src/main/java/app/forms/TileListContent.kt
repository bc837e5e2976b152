/*
 * Fills the list scope for the start screen: a header item keyed "kopf", an optional item keyed
 * "erststart", and then one entry per tile. Each entry is composed by RouteContent from the whole
 * tile list.
 */
package app.forms

import app.export.sheets.RouteContent
import app.ui.screens.ScreenContentLambda
import androidx.compose.runtime.b0_2
import app.coroutines.intrinsics.G_2
import v5.a_2
import v5.k_2

internal class TileListContentLambda(
  @JvmField public val handler: StartViewModel,
  @JvmField public val state: b0_2<*>,
  @JvmField public val items: ArrayList<Tile>,
  @JvmField public val onPrimaryClick: a_2,
  @JvmField public val onSecondaryClick: a_2,
) : k_2 {
  override operator fun invoke(it: Any?): Any {
    val listScope = it as Z.h
    // The header gets the shared state through ScreenContentLambda with variant 1.
    Z.h.o(listScope, "kopf", t0.a_2(true, 631832628, ScreenContentLambda(state, 1)))
    // The first-start section is only shown while it is open.
    if ((state.value as StartUiState).erststartOffen) {
      Z.h.o(listScope, "erststart",
          t0.a_2(true, 677223033, ErstStartContentLambda(handler, onPrimaryClick, onSecondaryClick, 0)))
    }
    val list: List<Tile> = items
    // The size is read once, so the entry count is fixed at the length items has at this call.
    val size = list.size
    Z.h.p(listScope, size, null, t0.a_2(true, 1384483787, RouteContent(list, 16)), 6)
    return G_2.a
  }
}
