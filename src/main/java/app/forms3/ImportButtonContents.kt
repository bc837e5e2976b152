package app.forms3

import androidx.compose.material3.Text
import app.compose.state.ButtonStyleDefaults

/** The button labels of the import steps (FormFieldContent), as lowered button contents (row scope, composer, changed). */
object ImportButtonContents {
    private fun label(key: Int, text: String) = ButtonStyleDefaults(false, key, { _: Any?, _: Any?, _: Any? -> Text(text) })

    @JvmField val mappingButton = label(-1108153470, "Prüfen")
    @JvmField val reviewSecondaryButton = label(-1108153471, "Zurück zur Zuordnung")
    @JvmField val reviewPrimaryButton = label(-1108153472, "Importieren")
    @JvmField val resultSecondaryButton = label(-1108153473, "Neuer Import")
    @JvmField val resultPrimaryButton = label(-1108153474, "Datei wählen")
}
