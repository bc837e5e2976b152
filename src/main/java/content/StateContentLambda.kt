package content

import androidx.compose.material3.Text
import androidx.compose.runtime.b0_2
import app.signature.SignatureUiState

/** The label of the signature screen's save button (kind 12): it says when saving runs. */
class StateContentLambda(@JvmField val state: b0_2<*>, @JvmField val kind: Int) : v5.o_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Text(if ((state.value as SignatureUiState).saving) "Wird gespeichert …" else "Unterschrift übernehmen")
        return Unit
    }
}
