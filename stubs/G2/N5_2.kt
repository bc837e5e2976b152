// Stand-in for activity-compose's ActivityResultRegistryKt (rememberLauncherForActivityResult),
// renamed G2.N5_2 in the lowered code: a(contract, onResult[, composer, changed]).
package G2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.n_2

object N5_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(contract: ActivityResultContract<*, *>, onResult: Function1<*, *>): c.h =
        rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { (onResult as (Any?) -> Any?)(it) }

    @JvmStatic
    fun a(contract: ActivityResultContract<*, *>, onResult: Function1<*, *>, composer: n_2, changed: Int): c.h = a(contract, onResult)
}
