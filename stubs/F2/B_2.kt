// Stand-in for lifecycle-runtime-compose's FlowExtKt (collectAsStateWithLifecycle), renamed F2.B_2 in
// the lowered code: a(stateFlow, composer).
package F2

import androidx.compose.runtime.b0_2
import androidx.compose.runtime.n_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

object B_2 {
    @JvmStatic
    fun <T> a(flow: StateFlow<T>, composer: n_2): b0_2<T> = flow.collectAsStateWithLifecycle()
}
