/*
 * Throwable helpers: attaching a suppressed exception across platform versions, and rendering a
 * stack trace as text.
 */
package app.util2

import java.io.PrintWriter
import java.io.StringWriter
import platform.VersionHolder
import reflection.SuppressedMethodHolder

fun Throwable.addSuppressedCompat(exception: Throwable) {
    // Throwable.addSuppressed rejects self-suppression with an exception, so that case returns
    // quietly.
    if (this === exception) return

    val sdk = VersionHolder.sdkInt
    // Older platforms reach addSuppressed through reflection
    if (sdk != null && sdk < 19) {
        val method = SuppressedMethodHolder.method
        if (method != null) {
            method.invoke(this, exception)
        }
        // Without a reflected method the exception is dropped instead of falling through to
        // addSuppressed.
        return
    }

    addSuppressed(exception)
}

fun Exception.stackTraceToString(): String {
    val result = StringWriter()
    val printWriter = PrintWriter(result)
    printStackTrace(printWriter)
    printWriter.flush()
    return result.toString()
}
