package common

import androidx.compose.material3.Text
import lookup.LookupState

/** The lookup button's label (lowered row content: scope, composer, changed), from the lookup state. */
class StateLabel(
    private val state: androidx.compose.runtime.b0_2<Any?>,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Text(if ((state.value as LookupState).busy) "Suche läuft …" else "Suchen")
        return Unit
    }
}
