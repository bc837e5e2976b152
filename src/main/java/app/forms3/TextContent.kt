package app.forms3

import androidx.compose.material3.Text

/** Composable text of a field (kind 0: the label, 1: the hint) as lowered code passes it: (composer, changed). */
class TextContent(private val text: String, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(text)
        return Unit
    }
}
