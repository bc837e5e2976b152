// Stand-in for lifecycle-viewmodel-compose's ViewModelKt (viewModel), renamed F2.c0_2 in the lowered
// code: b(modelClass, owner, factory, extras, composer).
package F2

import androidx.compose.runtime.n_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

object c0_2 {
    @JvmStatic
    fun <VM : ViewModel> b(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: n_2,
    ): VM = viewModel(modelClass, owner, null, factory, extras)
}
