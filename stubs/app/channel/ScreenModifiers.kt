// Compose foundation's scroll pieces (ScrollKt.verticalScroll, rememberScrollState) under the
// shrinker name app.channel.ScreenModifiers, with the lowered composer argument.
package app.channel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

object ScreenModifiers {
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic fun rememberScrollState(composer: Any?): ScrollState = androidx.compose.foundation.rememberScrollState()
}
