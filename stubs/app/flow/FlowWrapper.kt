// kotlinx.coroutines' SafeFlow (the Flow that flow { } builds) under the name app.flow.FlowWrapper:
// a Flow over the given block, delegating to kotlinx.coroutines.flow.flow.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class FlowWrapper<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
