package app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/** Trailing content of a dropdown field (kind 20): the arrow, up while [expanded] is true. */
class StateContent(private val expanded: MutableState<Boolean>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text(if (expanded.value) "▲" else "▼")
        return Unit
    }
}
