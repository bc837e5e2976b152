/*
 * Renders the form for registering a new client device. The four inputs read from state.newClient
 * and send each edit straight to the matching DeviceSyncViewModel setter, so the view model owns
 * the form data and this function only redraws it. The pairing button hands off to createClient.
 * Whenever state.newClient.createdToken is non-blank, a token panel appears below the button. The
 * elements are emitted with no wrapping layout, so the caller's container decides how they stack.
 */
package app.pairing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.sync.settings.DeviceSyncViewModel
import app.sync.settings.SyncUiState
import app.util2.AppDropdownField
import app.util2.AppTextField

import de.norvoto.pro.core.database.model.UserRole

@Composable
fun ClientSetupScreen(
    state: SyncUiState,
    viewModel: DeviceSyncViewModel,
) {
    // This is read once per composition. Every field below shows this snapshot, and an edit only
    // appears after the view model publishes a new state.
    val newClient = state.newClient
    AppTextField(
        label = "Mitarbeiter",
        value = newClient.employeeName,
        onValueChange = viewModel::setNewClientName,
        placeholder = "z. B. Techniker Max",
        supportingText = "Name des Mitarbeiters",
    )
    AppTextField(
        label = "Kürzel",
        value = newClient.employeePrefix,
        onValueChange = viewModel::setNewClientPrefix,
        placeholder = "z. B. MA01 - wird für die Nummernkreise verwendet.",
    )
    AppTextField(
        label = "Gerätename",
        value = newClient.deviceName,
        onValueChange = viewModel::setNewClientDeviceName,
        placeholder = "z. B. Samsung Galaxy A54",
    )
    // The options and the current value both go through UserRole.displayName, so the dropdown
    // matches on display text. Both must keep using the same mapping for the current role to
    // appear among the options.
    val roleNames = UserRole.entries.map { UserRole.displayName(it) }
    AppDropdownField(
        label = "Rolle des Geräts",
        options = roleNames,
        value = UserRole.displayName(newClient.role),
        onValueChange = { viewModel.setNewClientRole(it) },
    )

    // The button is disabled while state.isBusy is true, which keeps a second tap from starting
    // another createClient while one is still running.
    Button(
        onClick = viewModel::createClient,
        modifier = Modifier.fillMaxWidth(),
        enabled = !state.isBusy,
    ) {
        Text("Gerät koppeln")
    }
    // The pairing token is only shown once, right after the client was created.
    if (newClient.createdToken.isNotBlank()) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                "Kopplungsschlüssel für das gekoppelte Gerät",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall,
            )
            // A monospace font keeps similar-looking characters apart when the token is copied by
            // hand.
            Text(
                newClient.createdToken,
                fontFamily = FontFamily.Monospace,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                "Bitte den Kopplungsschlüssel jetzt notieren und dem Mitarbeiter geben. Er wird nur noch einmal angezeigt - auf diesem Gerät bleibt nur der Fingerabdruck gespeichert.",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
            // The panel stays visible as long as createdToken is non-blank. Erledigt asks the view
            // model to dismiss it through dismissToken.
            TextButton(onClick = viewModel::dismissToken) {
                Text("Erledigt")
            }
        }
    }
}
