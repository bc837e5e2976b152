package app.signature.ui

import androidx.lifecycle.viewModelScope
import app.signature.SignatureViewModel
import app.signature.loadLocationText
import kotlinx.coroutines.launch

/** The answer to the location permission request of the signature screen: granted, the location is read. */
class LocationPermissionResult(@JvmField val viewModel: SignatureViewModel) : v5.k_2 {
    override fun invoke(granted: Any?): Any? {
        viewModel.state.value = viewModel.state.value.copy(hasLocationPermission = granted == true)
        if (granted == true) viewModel.viewModelScope.launch { viewModel.loadLocationText() }
        return Unit
    }
}
