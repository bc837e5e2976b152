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
    // The busy flag is cleared on both outcomes, before the callback or the error runs.
    isVerifying.value = false
    if (accepted) {
        onVerified()
    } else {
        errorMessage.value = "Die PIN stimmt nicht."
        // A rejected PIN empties the entry.
        pinState.value = ""
    }
}
