// Renamed androidx.compose.animation.core.MutableTransitionState of Compose animation, as the merged
// layout lambda (app.ui.DispatchingLambda3, kind 1) reads it: d = the target state (a MutableState);
// during lookahead the content keeps its size only while the target is true.
package androidx.compose.animation.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class v0_2(initialState: Any?) {
    @JvmField val d: MutableState<Any?> = mutableStateOf(initialState)
}
