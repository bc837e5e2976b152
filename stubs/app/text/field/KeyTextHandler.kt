// Compose foundation's TextFieldKeyInput (text/TextFieldKeyInput.kt) under the app build's name:
// the text field state a hardware key acts on, with its value (text and selection), dead-key
// combiner, remembered caret x, undo manager and the key-to-command mapping (KeyMapping.kt).
package app.text.field

import android.view.KeyEvent
import app.text.input.CommitTextCommand

class KeyTextHandler(
    var value: Value,
    val onValueChange: (Value) -> Unit,
    val editable: Boolean = true,
    val undoManager: UndoManager? = null,
) {
    data class Range(val start: Int, val end: Int) {
        val min get() = minOf(start, end)
        val max get() = maxOf(start, end)
        val collapsed get() = start == end
    }

    data class Value(val text: String, val selection: Range = Range(text.length, text.length))

    class DeadKeyCombiner { var deadChar: Int? = null }

    class SelectionState { var cachedX: Float? = null }

    class UndoManager { var forceNextSnapshot = false }

    /** The text layout of the field; the stand-in renderer lays out nothing. */
    class TextState { fun layoutResult(): Any? = null }

    /** Compose's default key mapping to KeyCommand ordinals + 1 (0: no command). */
    object KeyMapping {
        fun map(event: KeyEvent): Int {
            val shift = event.isShiftPressed
            return when {
                event.isCtrlPressed && event.keyCode == KeyEvent.KEYCODE_A -> 42
                event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT -> if (shift) 26 else 1
                event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT -> if (shift) 27 else 2
                event.keyCode == KeyEvent.KEYCODE_MOVE_HOME -> if (shift) 40 else 15
                event.keyCode == KeyEvent.KEYCODE_MOVE_END -> if (shift) 41 else 16
                event.keyCode == KeyEvent.KEYCODE_DEL -> 20
                event.keyCode == KeyEvent.KEYCODE_FORWARD_DEL -> 21
                event.keyCode == KeyEvent.KEYCODE_ENTER -> 44
                event.keyCode == KeyEvent.KEYCODE_TAB -> 45
                else -> 0
            }
        }
    }

    val deadKeyCombiner = DeadKeyCombiner()
    val preparedSelectionState = SelectionState()
    val keyMapping = KeyMapping
    val textState = TextState()
    /** Offsets between the shown and the stored text; no visual transformation here. */
    val offsetMapping: (Int) -> Int = { it }

    fun apply(commands: List<CommitTextCommand>) {
        var next = value
        for (command in commands) next = command.applyTo(next)
        value = next
        onValueChange(next)
    }
}
