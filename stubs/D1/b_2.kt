// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner, renamed D1.b_2 in the lowered
// code: a(composer) = LocalViewModelStoreOwner.current.
package D1

import androidx.compose.runtime.n_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object b_2 {
    @JvmStatic
    fun a(composer: n_2): ViewModelStoreOwner? = LocalViewModelStoreOwner.current
}
