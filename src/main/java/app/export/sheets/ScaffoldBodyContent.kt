package app.export.sheets

import F1.K_2
import Y.g0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import navigation.AppNavHost

/** The scaffold's body: the nav host, inset by the scaffold's inner padding. */
class ScaffoldBodyContent(
    val navController: K_2,
    val innerPadding: g0_2
) : (Any?, Any?) -> Any {
    override fun invoke(composer: Any?, changed: Any?): Any {
        val composerImpl = composer as q_2
        // skip when the inputs are unchanged
        if (((changed as Number).toInt() and 3) == 2 && composerImpl.C()) {
            composerImpl.P()
            return Unit
        }
        val paddedModifier = androidx.compose.foundation.layout.b_2.g(x0.n_2.a, innerPadding)
        AppNavHost.content(0, navController, composer as n_2, paddedModifier)
        return Unit
    }
}
