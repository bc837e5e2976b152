/*
 * Relays fling velocities to an attached parent scroll node and wraps its result, or returns a
 * default when there is no such parent. It also hands out a coroutine scope from a replaceable
 * provider.
 */
package ui.scroll

import O6.D_2
import androidx.compose.ui.node.f_2
import m1.p

class NestedScrollHandler {
    var scope: D_2? = null
    /**
     * Reads scope at each call, so a later assignment to scope is seen unless the provider is
     * replaced.
     */
    var scopeProvider: () -> D_2? = { scope }

    var parentNode: ScrollNode? = null

    suspend fun preFling(velocityX: Long, velocityY: Long): p {
        val node = parentNode
        val parent =
            if (node != null && node.isAttached) {
                f_2.k(node) as ScrollNode?
            } else {
                null
            }
        if (parent == null) return p(0L)

        return p(parent.onPreFling(velocityX, velocityY).a)
    }

    suspend fun postFling(velocity: Long): p {
        val node = parentNode
        val parent =
            if (node != null && node.isAttached) {
                f_2.k(node) as ScrollNode?
            } else {
                null
            }
        if (parent == null) return p(0L)

        return p(parent.onPostFling(velocity).a)
    }

    fun getCoroutineScope(): D_2 =
        scopeProvider() ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
