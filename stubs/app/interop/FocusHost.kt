// Compose ui's focus node of an embedded Android view (viewinterop FocusGroupPropertiesNode) under
// the app build's name: the view it holds, the Compose view that owns it and its focused child.
package app.interop

import android.view.View

class FocusHost(val hostView: View, val owner: View) {
    val focusedChild: View? get() = (hostView as? android.view.ViewGroup)?.focusedChild
}
