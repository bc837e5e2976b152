package app.forms3

import androidx.compose.material3.Text

/** Notices of the form and scan screens. */
object FormDialogs {
    /**
     * A notice with an icon, a title and an explanation (compiled-form call: title, text,
     * modifier, icon, action, composer, changed); [action] is a lowered (composer, changed)
     * content drawn below, when given.
     */
    @JvmStatic
    fun show(title: String, text: String, modifier: Any?, icon: Any?, action: Any?, composer: Any?, changed: Int) {
        androidx.compose.material3.Y1_2.a(icon, null, null, 0L, composer, 48, 12)
        Text(title)
        Text(text)
        app.util2.loweredContent(action)?.invoke()
    }
}
