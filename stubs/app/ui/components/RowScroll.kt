// App-side names of Compose foundation scrolling (androidx.compose.foundation): rememberRowScroll =
// rememberScrollState() and withRowScroll = Modifier.horizontalScroll(state), in lowered form.
package app.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.q

fun rememberRowScroll(composer: Any?): ScrollState = androidx.compose.runtime.remember { ScrollState(0) }

fun withRowScroll(modifier: Modifier?, state: ScrollState): x0.q_2 = modifier.q("horizontalScroll")
