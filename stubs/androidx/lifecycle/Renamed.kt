// lifecycle's classes under their shrinker names: X_2 ViewModel, Z_2 ViewModelProvider.Factory,
// t_2 LifecycleOwner, e0_2 ViewModelStoreOwner, O_2 SavedStateHandle; S_2 holds
// ViewModelKt.viewModelScope (i) and ViewTreeViewModelStoreOwner.get (g).
package androidx.lifecycle

import android.view.View

typealias X_2 = ViewModel
typealias Z_2 = ViewModelProvider.Factory
typealias t_2 = LifecycleOwner
typealias e0_2 = ViewModelStoreOwner
typealias O_2 = SavedStateHandle

object S_2 {
    @JvmStatic
    fun i(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun g(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
}
