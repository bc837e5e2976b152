// Compose ui's FocusInteropUtils (renamed d_2 in package C0): J = toAndroidFocusDirection,
// E = requestInteropFocus; both delegate to app.actions.FocusDirections.
package C0

import android.graphics.Rect
import android.view.View
import app.actions.FocusDirections

object d_2 {
    fun J(direction: Int): Int? = FocusDirections.toAndroidFocusDirection(direction)

    fun E(view: View, direction: Int?, rect: Rect?): Boolean = FocusDirections.requestInteropFocus(view, direction, rect)
}
