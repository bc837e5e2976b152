package F2

import F1.K_2
import androidx.navigation.NavOptionsBuilder
import app.export.sheets.Destination
import app.export.sheets.NavGraphAction

/** Navigation to a top-level destination (the bottom bar's tabs). */
object P_2 {
    /**
     * Opens [destination] with the options of NavGraphAction case 0: back to the graph's start,
     * keeping its state, one instance on top, and the tab's state restored.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(navController: K_2, destination: Destination) {
        K_2.k(navController, destination.route, NavGraphAction(navController, 0) as (NavOptionsBuilder) -> Unit, 6)
    }
}
