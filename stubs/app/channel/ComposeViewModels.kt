// Lowered helpers of lifecycle-viewmodel-compose and Compose foundation as the annotation screen
// calls them under app.channel names: ViewModelLookup.obtain = viewModel(class, owner, factory,
// extras), CustomerLookupResult.collect = StateFlow.collectAsState, ScrollSupport = horizontalScroll
// with rememberScrollState.
package app.channel

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.n_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.q
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.StateFlow

object ViewModelLookup {
    @JvmStatic
    fun <T : ViewModel> obtain(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: n_2): T {
        val used = factory ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()
        return ViewModelProvider(owner.viewModelStore, used, extras).get(modelClass)
    }
}

object CustomerLookupResult {
    @JvmStatic
    fun <T> collect(flow: StateFlow<T>, composer: n_2): b0_2<T> = flow.collectAsState()
}

object ScrollSupport {
    /**
     * Plain remember, unlike rememberScrollState's rememberSaveable, so the scroll position isn't
     * restored after activity recreation.
     */
    @JvmStatic fun rememberState(composer: n_2): ScrollState = remember { ScrollState(0) }

    /**
     * Ignores state, unlike horizontalScroll, which scrolls the content horizontally with it.
     */
    @JvmStatic fun scrollable(modifier: Modifier, state: ScrollState): x0.q_2 = modifier.q("horizontalScroll")
}
