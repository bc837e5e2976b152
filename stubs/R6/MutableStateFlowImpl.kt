// kotlinx.coroutines' StateFlowImpl as the compiled code calls it: a MutableStateFlow whose shrunk
// members are i(expected, new) = updateState (a plain set when expected is null, else
// compareAndSet) and h(value) = setValue. It delegates to the real MutableStateFlow.
package R6

import kotlinx.coroutines.flow.MutableStateFlow

class MutableStateFlowImpl<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    constructor(initial: T) : this(MutableStateFlow(initial))

    @Suppress("UNCHECKED_CAST")
    fun i(expected: Any?, new: T): Boolean =
        if (expected == null) { flow.value = new; true } else flow.compareAndSet(expected as T, new)

    fun h(value: T) { flow.value = value }

    /** updateState under its own name (SettingsAction). */
    fun updateState(expected: Any?, new: T): Boolean = i(expected, new)
}
