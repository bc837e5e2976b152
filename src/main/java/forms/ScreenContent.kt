/*
 * Shows the location section from the current SignatureUiState: the stored location text or a
 * fallback line, then one of two buttons. With location permission the button runs
 * loadLocationText in the view model's coroutine scope. Without it the button asks for coarse
 * location through the launcher.
 */
package forms

import androidx.compose.material3.Text
import androidx.compose.material3.V2_2
import androidx.compose.runtime.b0_2
import androidx.lifecycle.viewModelScope
import app.signature.SignatureUiState
import app.signature.SignatureViewModel
import app.signature.loadLocationText
import app.signature.ui.LabelComposables
import kotlinx.coroutines.launch

/**
 * The location section of the signature screen (kind 8): the last known location, and a button
 * that renews it, or, without permission, asks for it through [launcher].
 */
class ScreenContent(
    @JvmField val uiState: b0_2<*>,
    @JvmField val viewModel: SignatureViewModel,
    @JvmField val launcher: c.h,
    @JvmField val kind: Int,
) : v5.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The state is read on every invoke, so a new location text or permission flag shows on
        // the next recomposition.
        val state = uiState.value as SignatureUiState
        Text(state.locationText.ifBlank { "Noch kein Standort ermittelt." })
        // Only the click action and the label differ between the two branches. All other arguments
        // are the same.
        if (state.hasLocationPermission) {
            V2_2.f(
                { viewModel.viewModelScope.launch { viewModel.loadLocationText() } }, null, true, null, null, null, null, null, null,
                LabelComposables.renewLocationLabel, composer, 805306368, 510,
            )
        } else {
            V2_2.f(
                { launcher.launch("android.permission.ACCESS_COARSE_LOCATION") }, null, true, null, null, null, null, null, null,
                LabelComposables.allowLocationLabel, composer, 805306368, 510,
            )
        }
        return Unit
    }
}
