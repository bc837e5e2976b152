// Stand-in for lifecycle-viewmodel-compose (androidx.lifecycle.viewmodel.compose: LocalViewModelStoreOwner,
// viewModel) on the stand-in Compose runtime. ViewModels come from the real ViewModelProvider with the
// owner's factory (the activity's: the Hilt component), as the library does.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.A_2
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object LocalViewModelStoreOwner {
    /** The local itself (the lowered code's own copy, ui.viewmodel.ViewModelStoreProvider, reads it). */
    @JvmField
    val local: A_2<ViewModelStoreOwner?> = A_2(null) { null }

    /** The provided owner, else the one of the current view's tree. */
    val current: ViewModelStoreOwner?
        get() = local.current ?: LocalView.current.findViewTreeViewModelStoreOwner()

    infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> =
        local.provides(viewModelStoreOwner)
}

private fun ownerExtras(owner: ViewModelStoreOwner): CreationExtras =
    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty

/** viewModel(modelClass, owner, key, factory, extras): the owner's ViewModel of that class, made by [factory] or the owner's factory. */
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = ownerExtras(viewModelStoreOwner),
): VM {
    val provider = when {
        factory != null -> ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
        viewModelStoreOwner is HasDefaultViewModelProviderFactory ->
            ViewModelProvider(viewModelStoreOwner.viewModelStore, viewModelStoreOwner.defaultViewModelProviderFactory, extras)
        else -> ViewModelProvider(viewModelStoreOwner)
    }
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}

inline fun <reified VM : ViewModel> viewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, factory)
