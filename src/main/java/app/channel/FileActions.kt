package app.channel

import F1.K_2
import F2.P_2
import androidx.compose.runtime.n_2
import app.export.sheets.Destination
import navigation.AppNavHost
import navigation.SettingsStore
import style.ButtonStyle

/**
 * The nav host's functions under the name the route actions (NavigationAction) and the nav host's
 * restart lambda (NavHostContent) call: opening a top-level destination, the nav host and the
 * bottom bar (lowered: changed, controller, composer, modifier).
 */
object FileActions {
    @JvmStatic
    fun openDestination(navController: SettingsStore, destination: Destination) = P_2.c(navController as K_2, destination)

    @JvmStatic
    fun editFile(changed: Int, navController: SettingsStore, composer: n_2, modifier: ButtonStyle?) =
        AppNavHost.content(changed, navController as K_2, composer, modifier)

    @JvmStatic
    fun listFiles(changed: Int, navController: SettingsStore, composer: n_2, modifier: ButtonStyle?) =
        AppNavHost.bottomBar(changed, navController as K_2, composer, modifier)
}
