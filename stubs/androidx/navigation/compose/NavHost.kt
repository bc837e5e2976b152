// Stand-in for navigation-compose (androidx.navigation.compose: NavHost, composable,
// rememberNavController, currentBackStackEntryAsState) on the stand-in Compose runtime and the
// stand-in controller (F1.K_2). NavHost shows the current back stack entry's destination with the
// entry as LocalViewModelStoreOwner / LocalLifecycleOwner, and lets Screen.back() pop the stack.
package androidx.navigation.compose

import F1.D_2
import F1.H_2
import F1.K_2
import F1.l_2
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import standin.Screen

typealias NavHostController = K_2
typealias NavBackStackEntry = l_2
typealias NavGraphBuilder = H_2
typealias NavDestination = D_2

fun rememberNavController(): K_2 {
    val context = LocalContext.current
    return remember { K_2(context as? ViewModelStoreOwner) }
}

/** composable(route, arguments) { entry -> }: registers a destination; [content] is idiomatic or lowered. */
fun H_2.composable(route: String, arguments: List<NamedNavArgument> = emptyList(), content: Any) {
    add(route, arguments, content)
}

/** Shows [entry]'s destination with the entry as the owner of its ViewModels and lifecycle. */
internal fun showEntry(entry: l_2, scope: Any?) {
    key(entry.id) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides entry, LocalLifecycleOwner provides entry) {
            G1.l_2(entry, scope)(currentComposer, 0)
        }
    }
}

/** The scope a destination's content receives (the stand-in animates nothing). */
private object DestinationScope : app.ui.AnimatedNavScope

fun NavHost(
    navController: K_2,
    startDestination: String,
    modifier: Any? = null,
    route: String? = null,
    builder: H_2.() -> Any?,
) {
    if (navController.graph == null) {
        navController.graph = H_2(startDestination, route).also { builder(it) }.build()
    }
    if (navController.backQueue.isEmpty()) navController.navigate(startDestination)
    if (navController.backQueue.size > 1) Screen.backHandlers += { navController.popBackStack() }
    Screen.node("navhost") {
        navController.currentBackStackEntry?.let { showEntry(it, DestinationScope) }
    }
}

/** currentBackStackEntryAsState: the current entry (the stand-in recomposes the tree on every change). */
fun K_2.currentBackStackEntryAsState(): State<l_2?> = rememberUpdatedState(currentBackStackEntry)
