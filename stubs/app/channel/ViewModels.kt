// lifecycle-viewmodel-compose's viewModel(...) (as F2.c0_2) under the name app.channel.ViewModels.obtain
// that app.util2.ImportScreenKt calls.
package app.channel

import androidx.compose.runtime.n_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModels {
    @JvmStatic
    fun <VM : ViewModel> obtain(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: n_2,
    ): VM = F2.c0_2.b(modelClass, owner, factory, extras, composer)
}
