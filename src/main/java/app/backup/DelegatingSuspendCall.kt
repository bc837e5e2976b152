/*
 * Turns a suspend lambda into an object whose run method can be referenced.
 */
package app.backup

internal class DelegatingSuspendCall<T>(private val block: suspend () -> T) {

    suspend fun run(): T = block()
}
