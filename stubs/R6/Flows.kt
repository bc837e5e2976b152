// kotlinx.coroutines' SafeFlow (the Flow that flow { } builds) under its shrinker name R6.j_2, and
package R6

typealias j_2<T> = app.flow.FlowWrapper<T>

// kotlinx.coroutines' MutableStateFlow under its shrinker name R6.d0_2.
typealias d0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
