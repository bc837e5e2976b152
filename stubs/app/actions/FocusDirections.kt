// Compose ui's FocusInteropUtils (toAndroidFocusDirection, requestInteropFocus) under the app
// build's name: Compose focus directions to android.view.View's and a focus request on a view.
package app.actions

import android.graphics.Rect
import android.view.View

object FocusDirections {
    fun toAndroidFocusDirection(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }

    fun requestInteropFocus(view: View, direction: Int?, rect: Rect?): Boolean = when {
        direction == null -> view.requestFocus()
        view.isFocused -> true
        else -> view.requestFocus(direction, rect)
    }
}
