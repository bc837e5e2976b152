// Stand-in for androidx.compose.ui.focus of Compose UI: FocusState, and the renamed FocusRequesterModifierKt
// (a_2.a = Modifier.focusRequester) as a plain modifier.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.q

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean
}

object a_2 {
    @JvmStatic fun a(requester: Any?): x0.q_2 = Modifier.q("focusRequester")
}
