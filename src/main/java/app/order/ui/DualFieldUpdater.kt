/*
 * Handles a text edit to one of two linked numeric fields. It stores the new text in its own
 * state, then passes both fields, parsed as decimals, to the callback in a fixed order.
 */
package app.order.ui

import androidx.compose.runtime.MutableState
import app.format.Formats

class DualFieldUpdater(
    private val callback: (Double, Double) -> Unit,
    private val valueState: MutableState<String>,
    private val otherState: MutableState<String>,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val v = value as String
        // Mode 0 edits the first value of the pair, any other mode the second.
        when (mode) {
            0 -> {
                // The new text is stored before parsing, so the field keeps what was typed even if
                // the callback fails.
                valueState.value = v
                callback(Formats.parseDecimal(v), Formats.parseDecimal(otherState.value))
            }
            else -> {
                valueState.value = v
                // The other field's text goes first here, so the callback always gets the pair in
                // the same order.
                callback(
                    Formats.parseDecimal(otherState.value),
                    Formats.parseDecimal(v)
                )
            }
        }
        return Unit
    }
}
