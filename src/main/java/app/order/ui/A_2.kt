package app.order.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.b0_2

/** Text input into a Compose state (AdminScreenLambda, else slot): [StateSetterLambda] over [state]. */
@Suppress("UNCHECKED_CAST")
class A_2(state: b0_2<*>, index: Int) : (Any?) -> Unit by StateSetterLambda(state as MutableState<Any?>, index)
