package manual

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text

/**
 * The scan screen's manual entry (lowered content: composer, changed): the typed code lives in
 * [state]; "Code übernehmen" hands it, trimmed, to [onCode] and empties the field.
 */
class ManualEntryContent(
    private val onCode: v5.k_2,
    private val kind: Int,
    private val state: androidx.compose.runtime.b0_2<Any?>,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val text = state.value as? String ?: ""
        OutlinedTextField(value = text, onValueChange = { state.value = it }, label = { Text("Code") }, singleLine = true)
        Button(onClick = {
            val code = text.trim()
            if (code.isNotEmpty()) {
                onCode.invoke(code)
                state.value = ""
            }
        }, enabled = text.isNotBlank()) { Text("Code übernehmen") }
        return Unit
    }
}
