// Stand-in for the Compose runtime's saveable (androidx.compose.runtime.saveable.rememberSaveable):
// remember without a saved-instance-state registry (the stand-in host keeps no process state).
package androidx.compose.runtime.saveable

import androidx.compose.runtime.rememberAt

fun <T : Any> rememberSaveable(vararg inputs: Any?, key: String? = null, init: () -> T): T =
    rememberAt(init.javaClass, inputs, init)
