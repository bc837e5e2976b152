/*
 * Fetches the last known coordinates on the IO dispatcher, then copies the current state with them
 * formatted as locationText, passing nulls when there is no location.
 */
package app.signature

import app.util3.FormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignatureViewModel.loadLocationText() {
    val location = withContext(Dispatchers.IO) {
        loadLastKnownCoordinates()
    }
    val current = state.value
    state.value = current.copy(
        locationText = FormatUtils.formatCoordinates(
            latitude = location?.latitude,
            longitude = location?.longitude,
        ),
    )
}
