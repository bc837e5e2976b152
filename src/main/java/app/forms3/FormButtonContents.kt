package app.forms3

import androidx.compose.material3.Text
import app.compose.state.ButtonStyleDefaults

/** The content of the form-step button of the onboarding blocks, as a lowered button content (row scope, composer, changed). */
object FormButtonContents {
    @JvmField val style = ButtonStyleDefaults(false, -1108153480, { _: Any?, _: Any?, _: Any? -> Text("Formular anlegen") })
}
