/*
 * Checks the entered PIN against pinService's session for one area, then either runs onVerified or
 * shows an error and clears the entry.
 */
package app.forms3

import app.auth.AreaType
import app.auth.SessionViewModel
import androidx.compose.runtime.MutableState

private suspend fun VerifyPinJob(
    pinService: SessionViewModel,
    pinRequest: AreaType,
    onVerified: () -> Unit,
    pinState: MutableState<String>,
    isVerifying: MutableState<Boolean>,
    errorMessage: MutableState<String>,
) {
    val accepted = pinService.session.unlockArea(
        pinRequest,
        pinState.value,
    )
    // isVerifying is cleared before the branch, so both outcomes end the busy state.
    isVerifying.value = false
    if (accepted) {
        onVerified()
    } else {
        errorMessage.value = "Die PIN stimmt nicht."
        // The rejected PIN is emptied, so the next attempt starts from a blank entry.
        pinState.value = ""
    }
}

/** The check as the block the PIN dialog hands to launch (its last argument is the unused continuation). */
class VerifyPinJob(
    private val pinService: SessionViewModel,
    private val pinRequest: AreaType,
    private val onVerified: () -> Any?,
    private val pinState: MutableState<String>,
    private val isVerifying: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * completion is neither stored nor used, and scope is ignored. onVerified is wrapped to drop
     * its result, so it fits the private function's Unit-returning parameter.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        VerifyPinJob(pinService, pinRequest, { onVerified() }, pinState, isVerifying, errorMessage)
}
