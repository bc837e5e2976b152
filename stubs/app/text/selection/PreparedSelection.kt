// Compose foundation's TextFieldPreparedSelection (text/selection/TextPreparedSelection.kt) under
// the app build's name: a working copy of text and selection that key commands edit.
package app.text.selection

import app.text.field.KeyTextHandler

class PreparedSelection(
    val original: KeyTextHandler.Value,
    val offsetMapping: (Int) -> Int,
    val layoutResult: Any?,
    val state: KeyTextHandler.SelectionState,
) {
    var text: String = original.text
    var selection: KeyTextHandler.Range = original.selection

    fun setCursor(offset: Int) {
        val o = offset.coerceIn(0, text.length)
        selection = KeyTextHandler.Range(o, o)
    }

    fun extendTo(offset: Int) {
        selection = KeyTextHandler.Range(selection.start, offset.coerceIn(0, text.length))
    }

    fun replace(start: Int, end: Int, with: String) {
        text = text.substring(0, start) + with + text.substring(end)
        setCursor(start + with.length)
    }
}
