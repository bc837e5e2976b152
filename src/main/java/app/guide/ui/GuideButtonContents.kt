package app.guide.ui

import androidx.compose.material3.Text
import app.compose.state.ButtonStyleDefaults

/** The content of the guide's text button of the onboarding blocks, as a lowered button content (row scope, composer, changed). */
object GuideButtonContents {
    @JvmField val style = ButtonStyleDefaults(false, -1108153483, { _: Any?, _: Any?, _: Any? -> Text("Zur Anleitung") })
}
