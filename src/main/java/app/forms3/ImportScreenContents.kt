package app.forms3

import androidx.compose.material3.Text
import app.compose.state.ButtonStyleDefaults

/** Button labels of the import file step (app.issues.ManualSectionContent), as lowered button contents. */
object ImportScreenContents {
    @JvmField
    val secondaryButtonContent = ButtonStyleDefaults(false, 1405527405, { _: Any?, _: Any?, _: Any? -> Text("Vorlage herunterladen") })
}
