// Stand-in for Compose's outlined layout-node updater steps, merged by the shrinker into
// app.compose.ComposeNodeUpdater (ComposeUiNode's `set composite key hash` of the inlined Layout:
// update / updateKey / updateCompositeKeyHash / setCompositeKeyHash(hash, composer, hash, setter)).
// The stand-in applies the setter to the current layout node.
package app.compose

import androidx.compose.runtime.d_2
import androidx.compose.runtime.n_2

object ComposeNodeUpdater {
    @JvmStatic
    fun update(hash: Int, composer: n_2, value: Int, setter: Function2<*, *, *>) =
        @Suppress("UNCHECKED_CAST")
        d_2.U(composer, value, setter as Function2<Any?, Int, Any?>)

    @JvmStatic
    fun updateKey(hash: Int, composer: n_2, value: Int, setter: Function2<*, *, *>) = update(hash, composer, value, setter)

    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: n_2, value: Int, setter: Function2<*, *, *>) =
        update(hash, composer, value, setter)

    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: n_2, value: Int, setter: Function2<*, *, *>) =
        update(hash, composer, value, setter)
}
