package app.ui.screens

import androidx.compose.runtime.MutableState
import app.auth.AreaType
import app.auth.SessionViewModel
import app.scope.ScopeHolder
import kotlinx.coroutines.launch

/**
 * „Entsperren“ im PIN-Dialog: prüft die PIN aus [pin] für [area]; solange die Prüfung läuft, ist
 * [busy] gesetzt; bei Erfolg [onDone], sonst die Meldung in [error].
 */
@Suppress("UNCHECKED_CAST")
class ConfirmAction(
    private val scope: ScopeHolder,
    private val pin: MutableState<*>,
    private val error: MutableState<*>,
    private val busy: MutableState<*>,
    private val area: AreaType,
    private val session: SessionViewModel,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        (busy as MutableState<Boolean>).value = true
        scope.launch {
            val result = session.unlockArea(area, pin.value as String)
            busy.value = false
            if (result.ok) onDone() else (error as MutableState<String>).value = result.message
        }
    }
}
