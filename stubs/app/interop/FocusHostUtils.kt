// Compose ui's viewinterop focus helpers (getView, getCurrentlyFocusedRect, containsDescendant)
// under the app build's name, done with android.view.View's own API.
package app.interop

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

object FocusHostUtils {
    fun hostView(host: FocusHost): View = host.hostView

    /** The focused view's rectangle in [embeddedView]'s coordinates, or null when nothing is focused. */
    fun currentlyFocusedRect(focusOwner: Any?, embeddedView: View, view: View): Rect? {
        val focused = embeddedView.findFocus() ?: return null
        val rect = Rect()
        focused.getFocusedRect(rect)
        if (embeddedView is ViewGroup && focused !== embeddedView) embeddedView.offsetDescendantRectToMyCoords(focused, rect)
        return rect
    }

    fun containsDescendant(view: View, other: View): Boolean {
        var current: Any? = other
        while (current is View) {
            if (current === view) return true
            current = current.parent
        }
        return false
    }
}
