package app.steps

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The setup areas listed as rows with an icon, title and subtitle (app.progress.ProgressLambda).
 * DETAIL is the setup wizard; its row also shows the detail text, e.g. that it is still open.
 */
enum class SetupStep(val route: String, val title: String, val subtitle: String, val icon: ImageVector) {
    DETAIL("einrichtung", "Einrichtung", "Firma, Logo, E-Mail, Preisliste und Mitarbeiter Schritt für Schritt", Icons.Filled.Home),
    COMPANY("firmendaten", "Firmendaten", "Anschrift, Bank, Logo und Nummernkreise", Icons.Filled.Description),
    USERS("benutzer", "Benutzer", "Zugänge, Rollen und PINs", Icons.Filled.Lock),
    SETTINGS("einstellungen", "Einstellungen", "Gerät, Grenzwerte und Admin-PIN", Icons.Filled.Lock);

    companion object {
        /** The arrow at the end of every row. */
        @JvmField
        val trailingIcon: ImageVector = Icons.Filled.ArrowForward
    }
}
