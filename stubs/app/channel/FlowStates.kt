// lifecycle-runtime-compose's collectAsStateWithLifecycle (as F2.B_2) under the name
// app.channel.FlowStates.collectAsState that app.util2.ImportScreenKt calls.
package app.channel

import androidx.compose.runtime.b0_2
import androidx.compose.runtime.n_2
import kotlinx.coroutines.flow.StateFlow

object FlowStates {
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: n_2): b0_2<T> = F2.B_2.a(flow, composer)
}
