package C4

import androidx.compose.material3.Text
import androidx.compose.runtime.b0_2
import app.document.DokumentUiState

/** Label of the create button of "Beleg erzeugen" (AdminScreenLambda slot 5): it says so while a document is being made. */
class z_2(private val state: b0_2<*>, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Text(if ((state.value as DokumentUiState).isBusy) "Beleg wird erzeugt …" else "Beleg erzeugen")
        return Unit
    }
}
