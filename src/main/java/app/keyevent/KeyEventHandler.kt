/*
 * Forwards key events to two optional callbacks, wrapping each in a new KeyEventWrapper: i calls
 * keyListener, w calls keyCallback, and an unset callback yields false.
 */
package app.keyevent

import N0.c_2
import android.view.KeyEvent
import x0.p

class KeyEventHandler : p(), c_2 {
    var keyCallback: ((KeyEventWrapper) -> Boolean)? = null
    var keyListener: ((KeyEventWrapper) -> Boolean)? = null

    override fun i(event: KeyEvent): Boolean {
        return keyListener?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun w(event: KeyEvent): Boolean {
        return keyCallback?.invoke(KeyEventWrapper(event)) ?: false
    }
}
