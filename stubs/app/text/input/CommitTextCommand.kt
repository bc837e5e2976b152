// Compose ui-text's CommitTextCommand (input/EditCommand.kt) under the app build's name: replaces
// the selection with [text] and puts the caret [newCursorPosition] relative to it (1: after it).
package app.text.input

import app.text.field.KeyTextHandler

class CommitTextCommand(val text: String, val newCursorPosition: Int) {
    fun applyTo(value: KeyTextHandler.Value): KeyTextHandler.Value {
        val sel = value.selection
        val newText = value.text.substring(0, sel.min) + text + value.text.substring(sel.max)
        val caret = (if (newCursorPosition > 0) sel.min + text.length + newCursorPosition - 1 else sel.min + newCursorPosition)
            .coerceIn(0, newText.length)
        return KeyTextHandler.Value(newText, KeyTextHandler.Range(caret, caret))
    }
}
