// kotlinx.coroutines' SafeFlow under the name flow.FlowWrapper (same as app.flow.FlowWrapper).
package flow

typealias FlowWrapper<T> = app.flow.FlowWrapper<T>
