// Stand-in for lifecycle-viewmodel-compose's ViewModelKt (viewModel), renamed F2.c0_2 in the lowered
// code: b(modelClass, owner, factory, extras, composer).
package F2

import androidx.compose.runtime.n_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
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
    ): VM {
        // Lowered callers pass empty extras when the owner is not the renamed j_2: take the owner's.
        val used = if (extras[VIEW_MODEL_STORE_OWNER_KEY] == null && owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else extras
        return viewModel(modelClass, owner, null, factory, used)
    }
}
