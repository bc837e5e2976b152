// Kotlin's function types under the names app.callbacks.Callback (Function0) and ValueCallback
// (Function1), as the lowered Kotlin UI code types its click and value callbacks.
package app.callbacks

typealias Callback = () -> Any?
typealias ValueCallback = (Any?) -> Any?
