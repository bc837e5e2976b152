package app.order.ui

import androidx.compose.runtime.MutableState

// Schreibt den übergebenen Wert in den Compose-Zustand; Index 3 steht für einen Schalterwert, sonst für Text.
class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * A value of the wrong type throws ClassCastException: index 3 needs a Boolean, every other
     * index a String.
     */
    override fun invoke(value: Any?) {
        when (index) {
            3 -> {
                val checked = value as Boolean
                state.value = checked
            }
            else -> {
                val text = value as String
                state.value = text
            }
        }
    }
}
