/*
 * Treats every method except exactly GET or HEAD as writing.
 */
package app.collections

internal object HttpMethods {

    fun isWriteMethod(method: String): Boolean {
        // The comparison is case-sensitive, so "get" counts as a write method.
        return method != "GET" && method != "HEAD"
    }

}
