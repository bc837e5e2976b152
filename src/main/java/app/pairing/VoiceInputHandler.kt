/*
 * Turns three kinds of input events into calls to one callback while keeping a shared text state.
 * kind selects the event: a focus change, a speech recognition ActivityResult, or a typed string.
 * p1 is cast to the type that kind expects, so a mismatched event throws a ClassCastException.
 */
package app.pairing

import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import app.format.Formats.parseDecimal

/**
 * Input callbacks: 0 commits the text when the field loses focus, 1 handles a speech
 * recognition result, anything else stores the typed value and passes it on as a number.
 */
class VoiceInputHandler(
    private val callback: (Any?) -> Unit,
    private val textState: MutableState<String>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val focusState = p1 as FocusState
                // Only losing focus commits, passing the current textState value unchanged.
                if (!focusState.isFocused) {
                    callback(textState.value)
                }
            }
            1 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                val data = result.data
                var text = ""
                if (data != null) {
                    val results = data.getStringArrayListExtra("android.speech.results")
                    // On Android, -1 is Activity.RESULT_OK. From the recognizer's result list, the
                    // first non-blank candidate is taken and trimmed.
                    if (resultCode == -1 && results != null) {
                        val first = results.firstOrNull { !it.isBlank() }
                        if (first != null) {
                            text = first.trim()
                        }
                    }
                }
                // 0 is RESULT_CANCELED. textState receives a status message rather than the
                // recognized text, and only non-blank text reaches callback.
                val message = if (resultCode == 0) {
                    "Die Spracheingabe wurde abgebrochen."
                } else if (text.isNotBlank()) {
                    "Spracheingabe übernommen."
                } else {
                    "Es wurde nichts verstanden. Bitte erneut sprechen oder den Text tippen."
                }
                textState.value = message
                if (text.isNotBlank()) {
                    callback(text)
                }
            }
            else -> {
                val value = p1 as String
                textState.value = value
                // The raw string stays in textState for display, while callback receives
                // parseDecimal's result instead of the text.
                callback(parseDecimal(value))
            }
        }
    }
}
