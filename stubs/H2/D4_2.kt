// Stand-in for hilt-navigation-compose's HiltViewModelFactory (createHiltViewModelFactory), renamed
// H2.D4_2 in the lowered code: a(owner, composer).
package H2

import androidx.compose.runtime.n_2
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object D4_2 {
    @JvmStatic
    fun a(owner: ViewModelStoreOwner, composer: n_2): ViewModelProvider.Factory =
        createHiltViewModelFactory(owner) ?: ViewModelProvider.NewInstanceFactory()
}
