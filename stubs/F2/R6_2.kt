// Renamed foundation functions of Compose under package F2: R6_2.b = rememberScrollState() and
// R6_2.a = Modifier.verticalScroll(state), in lowered form.
package F2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

object R6_2 {
    @JvmStatic fun b(composer: Any?): ScrollState = androidx.compose.runtime.remember { ScrollState(0) }

    @JvmStatic fun a(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
