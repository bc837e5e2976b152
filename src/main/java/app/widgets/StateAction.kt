package app.widgets

import androidx.compose.runtime.MutableState

/** Dismiss of a dropdown menu (kind 23): closes it. */
class StateAction(private val expanded: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
