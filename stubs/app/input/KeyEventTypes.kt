// Compose ui's KeyEvent.type (input/key/KeyEventType: Unknown 0, KeyUp 1, KeyDown 2) under the app
// build's name, read from an android.view.KeyEvent.
package app.input

import android.view.KeyEvent

object KeyEventTypes {
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
