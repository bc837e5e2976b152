package app.order.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The notice above a signed or shipped order: its fields are locked. */
@Composable
fun LockedBanner() {
    Text(
        "Der Auftrag ist unterschrieben. Er ist damit abgeschlossen und kann nicht mehr geändert werden. Die Felder sind deshalb gesperrt.",
        color = MaterialTheme.colorScheme.error,
    )
}
