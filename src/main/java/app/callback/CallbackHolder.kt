/*
 * Wraps a no-argument callback in an object that holds it in a read-only property.
 */
package app.callback

internal class CallbackHolder(callback: () -> Unit) {
    val callback: () -> Unit = callback
}
