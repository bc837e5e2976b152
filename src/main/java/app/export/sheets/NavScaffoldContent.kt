/*
 * Supplies the two composable slots of a scaffold, chosen by caseIndex: 0 draws one bottom bar
 * item per entry of Destination.bottomBarDestinations(), and any other index provides
 * LocalCurrentRoute and LocalOpenManual before composing ScaffoldBodyContent with the inner
 * padding. Both branches first fold whether scope changed into the changed flags and may return
 * early, and each keeps its handler in the composer so a new one is built only when navController,
 * or for bar items the destination, changes.
 */
package app.export.sheets

import F1.D_2
import F1.K_2
import F1.f_2
import Y.g0_2
import Y.n0_2
import androidx.compose.material3.y2_2
import androidx.compose.runtime.p0_2
import androidx.compose.runtime.q_2
import app.actions.NavClickAction
import app.locals.AppLocals

class NavScaffoldContent(
    val currentDestination: D_2?,
    val navController: K_2,
    val caseIndex: Int
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val empty = androidx.compose.runtime.m_2.a
        when (caseIndex) {
            0 -> {
                val rowScope = scope as n0_2
                val changedFlags = (changed as Number).toInt()
                // When both bits of mask 6 are clear in changedFlags, composer.g on the scope
                // decides: 4 is or-ed in when it returns true, 2 otherwise.
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as q_2).g(rowScope)) 4 else 2)
                } else {
                    changedFlags
                }
                // skip when the inputs are unchanged
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                for (destination in Destination.bottomBarDestinations()) {
                    // selected when the destination is in the hierarchy of the current one
                    var selected = false
                    // A null currentDestination leaves every item unselected; otherwise any node
                    // from f_2.b whose A equals the item's route selects it.
                    if (currentDestination != null) {
                        for (node in f_2.b(currentDestination)) {
                            if ((node as D_2).A == destination.route) {
                                selected = true
                                break
                            }
                        }
                    }
                    val composerImpl = composer as q_2
                    // remembered click handler, recreated when its inputs change
                    composerImpl.U(-1473449253)
                    val inputsChanged = composerImpl.i(navController) or composerImpl.g(destination)
                    var onClick = composerImpl.L()
                    // The value from L() is reused unless i or g reports a change or it is the
                    // m_2.a sentinel held in empty; a new NavClickAction with index 1 is then
                    // stored through e0.
                    if (inputsChanged || onClick === empty) {
                        onClick = NavClickAction(navController, 1, destination)
                        composerImpl.e0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    // q(false) runs on both paths, so it always pairs with the U call that opened
                    // the block.
                    composerImpl.q(false)
                    y2_2.b(
                        rowScope,
                        selected,
                        onClickAction,
                        t0.f_2.b(-964296866, ScreenHeaderContent(destination, 0), composerImpl),
                        null,
                        false,
                        t0.f_2.b(69393211, ScreenHeaderContent(destination, 1), composerImpl),
                        false,
                        null,
                        null,
                        composerImpl,
                        (dirty and 0xe) or 0x180c00
                    )
                }
                return Unit
            }

            else -> {
                val innerPadding = scope as g0_2
                val changedFlags = (changed as Number).toInt()
                val dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as q_2).g(innerPadding)) 4 else 2)
                } else {
                    changedFlags
                }
                // skip when the inputs are unchanged
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as q_2
                    if (composerImpl.C()) {
                        composerImpl.P()
                        return Unit
                    }
                }
                val routeLocal = AppLocals.LocalCurrentRoute
                // A null currentDestination provides an empty route string rather than no value.
                val route = currentDestination?.A ?: ""
                val routeValue = routeLocal.a(route)
                val openManualLocal = AppLocals.LocalOpenManual
                val composerImpl = composer as q_2
                // remembered navigation handler, recreated when the controller changes
                composerImpl.U(159184058)
                val navControllerChanged = composerImpl.i(navController)
                var openManual = composerImpl.L()
                // Index 7 sends the handler to NavGraphAction's last branch, so LocalOpenManual
                // turns an id into an anleitung/<id> route.
                if (navControllerChanged || openManual === empty) {
                    openManual = NavGraphAction(navController, 7)
                    composerImpl.e0(openManual)
                }
                val providedValues = arrayOfNulls<p0_2>(2)
                providedValues[0] = routeValue
                val openManualAction = openManual as (Any?) -> Any
                composerImpl.q(false)
                // Slot 1 is filled only after q(false) closes the remembered block; both locals
                // are then provided together to ScaffoldBodyContent through d_2.b.
                providedValues[1] = openManualLocal.a(openManualAction)
                androidx.compose.runtime.d_2.b(
                    providedValues,
                    t0.f_2.b(-1752342627, ScaffoldBodyContent(navController, innerPadding), composerImpl),
                    composerImpl,
                    56
                )
                return Unit
            }
        }
    }
}
