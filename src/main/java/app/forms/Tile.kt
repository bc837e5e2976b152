/*
 * Holds one tile's two texts, icon, click action and conspicuous flag; toString prints them under
 * German labels.
 */
package app.forms

import K0.e_2

internal data class Tile(
  val primary: String,
  val secondary: String,
  val icon: e_2,
  val onClick: () -> Unit,
  val conspicuous: Boolean,
) {
  override fun toString(): String =
      "Kachel(wert=$primary, label=$secondary, symbol=$icon, aktion=$onClick, auffaellig=$conspicuous)"
}
