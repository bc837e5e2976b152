package app.forms2

import app.formular.FormularUiState
import androidx.compose.runtime.MutableState

class OrderLookupCallback(
    private val viewState: MutableState<Any?>,
    private val selectedUuid: MutableState<Any?>,
    private val mode: Int,
) : v5.k_2 {
    override fun invoke(text: Any?) {
        text as String
        when (mode) {
            0 -> {
                // Suche in allen Auftraegen. Steht der Eintrag als "Nr Titel", ist es ein Treffer.
                val selected = (viewState.value as FormularUiState).orders
                    .firstOrNull { "${it.orderNumber} ${it.title}" == text }
                // With no match the selection becomes null and clears any earlier choice. If
                // several orders share the same label, the first one wins.
                selectedUuid.value = selected?.uuid
            }
            else -> {
                // Nur Ziffern behalten, hoechstens 12.
                viewState.value = text.filter { it.isDigit() }.take(12)
                // Editing the number resets the selection to an empty string, not to null.
                selectedUuid.value = ""
            }
        }
    }
}
