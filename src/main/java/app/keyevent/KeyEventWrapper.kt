/*
 * Wraps a KeyEvent so that equality, hash code and text form all follow the wrapped event alone.
 */
package app.keyevent

import android.view.KeyEvent

class KeyEventWrapper(
    public val event: KeyEvent,
) {
    override fun equals(other: Any?): Boolean = other is KeyEventWrapper && other.event == event

    override fun hashCode(): Int = event.hashCode()

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$event)"
}
