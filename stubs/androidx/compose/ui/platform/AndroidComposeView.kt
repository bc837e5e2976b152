// Compose ui's AndroidComposeView (the ViewGroup that hosts a composition) with the focus owner
// the interop focus code reads; here the view itself owns focus.
package androidx.compose.ui.platform

import android.content.Context
import android.view.ViewGroup

open class AndroidComposeView(context: Context) : ViewGroup(context) {
    val focusOwner: Any get() = this

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
