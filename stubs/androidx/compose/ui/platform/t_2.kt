// Compose ui's AndroidComposeView under its renamed name t_2: rk = the end-apply-changes listener
// vector, u() = onFetchFocusRect (the focused child's rect in this view's coordinates, or null).
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.runtime.collection.MutableVector

open class t_2(context: Context) : AndroidComposeView(context) {
    @JvmField val rk = MutableVector<v5.a_2>()

    fun u(): RectF? {
        val focused = findFocus()?.takeIf { it !== this } ?: return null
        val r = Rect()
        focused.getDrawingRect(r)
        offsetDescendantRectToMyCoords(focused, r)
        return RectF(r)
    }
}
