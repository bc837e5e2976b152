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
}
