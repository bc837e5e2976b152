// hilt-navigation-compose's HiltViewModelFactory (createHiltViewModelFactory, as H2.D4_2) under the
// names the lowered import screens call: app.util2.ViewModelFactoryKt.viewModelFactory and
// rememberHiltViewModelFactory.
@file:JvmName("ViewModelFactoryKt")

package app.util2

import androidx.compose.runtime.n_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun viewModelFactory(owner: ViewModelStoreOwner, composer: n_2): ViewModelProvider.Factory = H2.D4_2.a(owner, composer)

fun rememberHiltViewModelFactory(owner: ViewModelStoreOwner, composer: n_2): ViewModelProvider.Factory = H2.D4_2.a(owner, composer)
