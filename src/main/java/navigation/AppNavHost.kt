package navigation

import F1.K_2
import androidx.compose.material3.Scaffold
import androidx.compose.material3.y2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.n_2
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.export.sheets.Destination
import app.export.sheets.NavGraphAction
import app.export.sheets.NavScaffoldContent

/** The app's navigation: the root with the bottom bar, and the nav host with every route. */
object AppNavHost {
    /** The app's root composable: the nav controller, and the scaffold with the bottom bar around the nav host. */
    @Composable
    @JvmStatic
    fun App() {
        val navController = rememberNavController()
        val currentDestination = navController.currentBackStackEntryAsState().value?.destination
        Scaffold(
            bottomBar = { bottomBar(0, navController, currentComposer, null) },
        ) { innerPadding ->
            NavScaffoldContent(currentDestination, navController, 1)(innerPadding, currentComposer, 0)
        }
    }

    /** The bottom bar with the five tabs (lowered form: changed, controller, composer, modifier). */
    @JvmStatic
    fun bottomBar(changed: Int, navController: K_2, composer: n_2, modifier: androidx.compose.ui.Modifier?) {
        val currentDestination = navController.currentBackStackEntry?.destination
        y2_2.a(modifier, 0L, 0L, 0f, null, NavScaffoldContent(currentDestination, navController, 0), composer, 0)
    }

    /** The nav host, starting at the start screen (lowered form: changed, controller, composer, modifier). */
    @JvmStatic
    fun content(changed: Int, navController: K_2, composer: n_2, modifier: androidx.compose.ui.Modifier?) {
        NavHost(navController, Destination.HOME.route, modifier, builder = NavGraphAction(navController, 1))
    }
}
