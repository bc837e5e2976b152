// Stand-in for navigation's NavController (androidx.navigation.NavHostController), under the name
// navigation.SettingsStore that some lowered callers use (F1.K_2 is the same controller). The
// navigation-compose library cannot run on the stand-in Compose runtime: this plain controller
// keeps the graph's routes, the back stack of entries with their arguments, and marks the
// stand-in screen for recomposition when the back stack changes.
package navigation

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptionsBuilder
import F1.D_2
import F1.G_2
import F1.l_2
import standin.Screen

open class SettingsStore internal constructor(internal val host: ViewModelStoreOwner?) {
    internal var graph: G_2? = null

    /** The back stack, the current entry last. */
    val backQueue = ArrayDeque<l_2>()

    val currentBackStackEntry: l_2? get() = backQueue.lastOrNull()
    val previousBackStackEntry: l_2? get() = if (backQueue.size > 1) backQueue[backQueue.size - 2] else null
    val currentDestination: D_2? get() = currentBackStackEntry?.c

    internal val factory: ViewModelProvider.Factory?
        get() = (host as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
    internal val extras: CreationExtras
        get() = (host as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty

    /** navigate(route, builder): pushes the entry of the destination whose route pattern matches. */
    fun navigate(route: String, builder: ((NavOptionsBuilder) -> Unit)? = null) {
        val g = graph ?: error("Navigationsgraph fehlt: NavHost wurde noch nicht komponiert")
        val (dest, args) = g.find(route) ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found")
        val options = NavOptionsBuilder().also { builder?.invoke(it) }
        val popUp = options.popUpToRoute?.let { r -> g.nodes.firstOrNull { it.A == r }?.r } ?: options.d
        if (popUp != -1) {
            // options.e is popUpTo's saveState: the stand-in keeps no saved states, so it only pops.
            while (backQueue.isNotEmpty() && backQueue.last().c.r != popUp) pop()
        }
        if (options.b && backQueue.lastOrNull()?.c === dest) {
            backQueue.last().arguments.putAll(args)
        } else {
            backQueue.addLast(l_2(dest, args, this))
        }
        Screen.invalidate()
    }

    private fun pop() {
        backQueue.removeLast().destroy()
    }

    /** popBackStack(): drops the current entry unless it is the last one. */
    fun popBackStack(): Boolean {
        if (backQueue.size <= 1) return false
        pop()
        Screen.invalidate()
        return true
    }

    /** popBackStack(route, inclusive). */
    fun popBackStack(route: String, inclusive: Boolean): Boolean {
        val i = backQueue.indexOfLast { it.c.A == route }
        if (i < 0) return false
        while (backQueue.size > i + 1) pop()
        if (inclusive && backQueue.isNotEmpty()) pop()
        Screen.invalidate()
        return true
    }

    fun navigateUp(): Boolean = popBackStack()

    /** The lowered callers' name for popBackStack(). */
    fun goBack(): Boolean = popBackStack()

    companion object {
        /** navigate$default(controller, route, builder, flags). */
        @JvmStatic
        fun navigateTo(controller: SettingsStore, route: String, builder: ((NavOptionsBuilder) -> Unit)?, flags: Int) =
            controller.navigate(route, builder)
    }
}
