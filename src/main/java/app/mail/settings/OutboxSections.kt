package app.mail.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.format.Formats
import app.outbox.OutboxViewModel
import app.outbox.VersandUiState
import app.util2.AppCheckboxField
import app.util2.AppDropdownField
import app.util2.AppTextField
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.database.model.SmtpSecurity

/** Die Zähler der Warteschlange. */
@Composable
fun OutboxQueueStatus(uiState: State<VersandUiState>) {
    val state = uiState.value
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Wartet: ${state.waitingCount}")
        Text("Gesendet: ${state.sentCount}")
        Text("Fehler: ${state.failedCount}")
    }
}

/** Legt einen neuen Entwurf an. */
@Composable
fun NewEmailAction(viewModel: OutboxViewModel) {
    TextButton(onClick = { viewModel.newDraft() }, content = newMailButtonContent)
}

/** Die Einträge der Warteschlange mit Status, letztem Fehler und ihren Aktionen. */
@Composable
fun OutboxEntryList(uiState: State<VersandUiState>, viewModel: OutboxViewModel) {
    val entries = uiState.value.entries
    if (entries.isEmpty()) {
        Text("Die Warteschlange ist leer.", style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    for (entry in entries) {
        Column(Modifier.fillMaxWidth()) {
            Text("${entry.recipient.ifBlank { "Ohne Empfänger" }} - ${entry.subject} (${entry.status.label})",
                style = MaterialTheme.typography.bodyLarge)
            // Versuche zählen nur bei Fehlversuchen; der letzte Fehler steht darunter.
            if (entry.attemptCount > 0) {
                Text("Versuche: ${entry.attemptCount}", style = MaterialTheme.typography.bodySmall)
            }
            if (entry.lastError.isNotBlank()) {
                Text(entry.lastError, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { viewModel.edit(entry) }, content = editMailButtonContent)
                if (entry.status != OutboxStatus.SENT) {
                    TextButton(onClick = { viewModel.retry(entry) }, content = retryButtonContent)
                }
                TextButton(onClick = { viewModel.delete(entry) }, content = deleteMailButtonContent)
            }
        }
    }
}

/** Der E-Mail-Server: Zugang, Absender, Büro-Kopie, Speichern und Testnachricht. */
@Composable
fun MailServerSettings(uiState: State<VersandUiState>, viewModel: OutboxViewModel) {
    val state = uiState.value
    val draft = state.smtpDraft
    if (draft == null) {
        Text("Die E-Mail-Einstellungen werden geladen ...", style = MaterialTheme.typography.bodyMedium)
        return
    }
    AppTextField("Server", draft.host, onValueChange = viewModel::setSmtpHost, placeholder = "z. B. smtp.strato.de")
    AppTextField("Port", draft.port.toString(),
        onValueChange = { viewModel.setSmtpPort(it.trim().toIntOrNull()?.coerceIn(1, 65535) ?: 587) },
        keyboardType = KeyboardType.Number, supportingText = "587 (STARTTLS) oder 465 (SSL/TLS)")
    AppDropdownField("Verschlüsselung", SmtpSecurity.entries.map { it.label }, draft.security.label,
        onValueChange = { label -> SmtpSecurity.entries.firstOrNull { it.label == label }?.let(viewModel::setSmtpSecurity) })
    AppTextField("Benutzername", draft.username, onValueChange = viewModel::setSmtpUsername)
    AppTextField("Passwort", state.smtpPassword, onValueChange = viewModel::setSmtpPassword, secret = true,
        supportingText = if (draft.encryptedPassword.isBlank()) null else "Leer lassen, um das gespeicherte Passwort zu behalten.")
    AppTextField("Absender-E-Mail-Adresse", draft.fromAddress, onValueChange = viewModel::setSmtpSenderEmail)
    AppTextField("Absender-Name", draft.senderName, onValueChange = viewModel::setSmtpSenderName)
    AppTextField("Büro-Adresse", draft.officeRecipient, onValueChange = viewModel::setSmtpOfficeRecipient)
    AppCheckboxField("Kopie (BCC) an das Büro", draft.bccOffice, onCheckedChange = viewModel::setSmtpBccOffice)
    Button(onClick = { viewModel.saveSmtp() }, modifier = Modifier.fillMaxWidth(), enabled = !state.smtpIsBusy,
        content = saveMailServerButtonContent)
    AppTextField("Empfänger der Testnachricht", state.smtpTestRecipient, onValueChange = viewModel::setSmtpTestRecipient,
        supportingText = "Leer lassen, um die Büro-Adresse zu verwenden.")
    OutlinedButton(onClick = { viewModel.sendSmtpTest() }, modifier = Modifier.fillMaxWidth(), enabled = !state.smtpIsBusy,
        content = sendTestMessageButtonContent)
    if (state.smtpMessage.isNotBlank()) {
        Text(state.smtpMessage, style = MaterialTheme.typography.bodySmall)
    }
    val testAt = state.smtpLastTestAt
    if (testAt != null) {
        Text("Letzter Test: ${Formats.formatEpochDateTime(testAt)} - ${if (state.smtpLastTestSuccess == true) "erfolgreich" else "fehlgeschlagen"}",
            style = MaterialTheme.typography.bodySmall)
    }
}

/** Eine Seite mit Titel und Zurück-Knopf. */
@Composable
fun Page(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        TextButton(onClick = onBack) { Text("Zurück") }
        Text(title, style = MaterialTheme.typography.titleLarge)
        content()
    }
}

/** Ein kleines Statusschild in den Farben [background] und [content]. */
@Composable
fun AppStatusBadge(text: String, background: Color, content: Color) {
    Surface(color = background) {
        Text(text, color = content, style = MaterialTheme.typography.labelSmall)
    }
}
