package app.actions

import F1.K_2
import F2.P_2
import app.export.sheets.Destination

/** Click on a bottom bar tab: opens [destination] as a top-level destination. */
class NavClickAction(
    val navController: K_2,
    val caseIndex: Int,
    val destination: Destination
) : () -> Unit {
    override fun invoke() {
        P_2.c(navController, destination)
    }
}
