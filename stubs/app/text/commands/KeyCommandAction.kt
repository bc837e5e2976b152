// Compose foundation's key-command block of TextFieldKeyInput.process (text/TextFieldKeyInput.kt)
// under the app build's name: runs one KeyCommand (ordinal + 1) on a prepared selection and clears
// [consumed] where Compose lets the key through (Tab).
package app.text.commands

import app.text.field.KeyTextHandler
import app.text.selection.PreparedSelection
import kotlin.jvm.internal.Ref

class KeyCommandAction(
    private val command: Int,
    private val handler: KeyTextHandler,
    private val consumed: Ref.BooleanRef,
) : (PreparedSelection) -> Unit {
    override fun invoke(s: PreparedSelection) {
        val sel = s.selection
        when (command) {
            1 -> s.setCursor(if (sel.collapsed) sel.min - 1 else sel.min)
            2 -> s.setCursor(if (sel.collapsed) sel.max + 1 else sel.max)
            7, 15 -> s.setCursor(0)
            8, 16 -> s.setCursor(s.text.length)
            20 -> if (!sel.collapsed) s.replace(sel.min, sel.max, "") else if (sel.min > 0) s.replace(sel.min - 1, sel.min, "")
            21 -> if (!sel.collapsed) s.replace(sel.min, sel.max, "") else if (sel.max < s.text.length) s.replace(sel.max, sel.max + 1, "")
            26 -> s.extendTo(sel.end - 1)
            27 -> s.extendTo(sel.end + 1)
            40 -> s.extendTo(0)
            41 -> s.extendTo(s.text.length)
            42 -> s.selection = KeyTextHandler.Range(0, s.text.length)
            43 -> s.setCursor(sel.end)
            44 -> s.replace(sel.min, sel.max, "\n")
            45 -> consumed.element = false
        }
    }
}
