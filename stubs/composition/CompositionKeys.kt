// Compose UI's inlined Layout step "set composite key hash" (ComposeUiNode.SetCompositeKeyHash) under
// the name composition.CompositionKeys; applied to the current node like app.compose.ComposeNodeUpdater.
package composition

import androidx.compose.runtime.n_2

object CompositionKeys {
    @JvmStatic
    fun setKeyHash(hash: Int, composer: n_2, value: Int, setter: Function2<*, *, *>) =
        app.compose.ComposeNodeUpdater.setCompositeKeyHash(hash, composer, value, setter)
}
