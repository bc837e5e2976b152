package app.ui.components

import androidx.compose.material3.Text

/** Feste Inhalte von Bedienelementen: die Beschriftung des PIN-Bestätigungsknopfs. */
object ComponentContents {
    @JvmField val buttonContent: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Text("Entsperren") }
}
