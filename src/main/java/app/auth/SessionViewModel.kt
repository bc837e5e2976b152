package app.auth

import androidx.lifecycle.ViewModel

/**
 * ViewModel-Hülle um die [AccessSession] mit ihrem Zugriffs-State.
 */
class SessionViewModel(
    val session: AccessSession,
) : ViewModel() {
    /**
     * The session's StateFlow itself, so every update reaches collectors here.
     */
    val accessState = session.accessState

    /**
     * Checks [pin] against the admin PIN and unlocks [area] for this session. The message is empty
     * on success and says what is wrong otherwise; the PIN itself is never echoed.
     */
    suspend fun unlockArea(area: AreaType, pin: String): UnlockResult = when {
        pin.isBlank() -> UnlockResult(false, "Bitte gib die Admin-PIN ein.")
        session.unlockArea(area, pin) -> UnlockResult(true, "")
        else -> UnlockResult(false, "Die PIN stimmt nicht.")
    }
}

/** Outcome of an unlock: [ok], and for a refusal the German [message] for the dialog. */
data class UnlockResult(val ok: Boolean, val message: String)
