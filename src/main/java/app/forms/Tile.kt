package app.forms

import K0.e_2
import v5.a_2

internal data class Tile(
  val wert: String,
  val label: String,
  val symbol: e_2,
  val aktion: a_2,
  val auffaellig: Boolean,
) {
  /**
   * Prints with the prefix Kachel, not Tile, and lists all five fields.
   */
  override fun toString(): String =
      "Kachel(wert=$wert, label=$label, symbol=$symbol, aktion=$aktion, auffaellig=$auffaellig)"
}
