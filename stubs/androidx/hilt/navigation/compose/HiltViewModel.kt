// Stand-in for hilt-navigation-compose (androidx.hilt.navigation.compose.hiltViewModel) on the stand-in
// Compose runtime: the ViewModel comes from the owner's factory, which for the activity and the
// stand-in navigation's back stack entries is the activity's Hilt factory.
package androidx.hilt.navigation.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/** createHiltViewModelFactory: the owner's default factory (the Hilt one), if it has one. */
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    (viewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, createHiltViewModelFactory(viewModelStoreOwner))
