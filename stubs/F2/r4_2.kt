// Stand-in for navigation-compose's NavBackStackEntryProvider (LocalOwnersProvider), renamed F2.r4_2
// in the lowered code: a(entry, saveableStateHolder, content, composer, changed) runs [content] with
// the entry as LocalViewModelStoreOwner and LocalLifecycleOwner.
package F2

import F1.l_2
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.key
import androidx.compose.runtime.n_2
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object r4_2 {
    @JvmStatic
    fun a(entry: l_2, saveableStateHolder: u0.g_2?, content: Function2<Any?, Any?, Any?>, composer: n_2, changed: Int) {
        key(entry.id) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides entry, LocalLifecycleOwner provides entry) {
                content(composer, 0)
            }
        }
    }
}
