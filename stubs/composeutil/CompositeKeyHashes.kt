// Compose UI's ComposeUiNode.SetCompositeKeyHash apply step (the helper L5.f_2.r) under the name
// composeutil.CompositeKeyHashes that some lowered callers use.
package composeutil

import androidx.compose.runtime.n_2

object CompositeKeyHashes {
    @JvmStatic
    fun update(hash: Int, composer: n_2, value: Int, setter: Function2<*, *, *>) = L5.f_2.r(hash, composer, value, setter)
}
