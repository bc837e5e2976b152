/*
 * Shows the handbook card's two buttons side by side, with the save-failure dialog below them.
 * "Open" goes straight to onOpen. "Share" goes through HandbookController.share, which sets the
 * shared dialogState to true when the export yields no file. This composable then shows the dialog
 * until OK or a dismissal sets the state back to false. The caller owns dialogState, so the flag
 * survives while the export runs in the controller's scope.
 */
package app.handbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The buttons of the handbook card: "Handbuch öffnen" and "Handbuch teilen"; while [dialogState]
 * is set, a dialog says that the file could not be saved.
 */
@Composable
fun HandbookActions(
    onOpen: () -> Unit,
    exporter: HandbookExporter,
    controller: HandbookController,
    onShare: (String, String) -> Unit,
    dialogState: MutableState<Boolean>,
) {
    // Both buttons take weight 1f, so they split the row's width equally after the 10 dp gap.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        OutlinedButton(onClick = onOpen, modifier = Modifier.weight(1f)) { Text("Handbuch öffnen") }
        Button(onClick = { controller.share(exporter, onShare, dialogState) }, modifier = Modifier.weight(1f)) { Text("Handbuch teilen") }
    }
    // The dialog is composed outside the Row, so it appears as soon as any code sets the flag, not
    // only after a tap here.
    if (dialogState.value) {
        AlertDialog(
            onDismissRequest = { dialogState.value = false },
            confirmButton = { TextButton(onClick = { dialogState.value = false }) { Text("OK") } },
            title = { Text("Handbuch teilen") },
            text = { Text("Das Handbuch konnte nicht gespeichert werden.") },
        )
    }
}
