/*
 * Provides the pieces of the mail outbox settings screen. The counters, the entry list and the
 * mail server part read the shared VersandUiState through a State, so they recompose when the view
 * model publishes a new state. Their buttons pass each action on to an OutboxViewModel method
 * (newDraft, edit, retry, delete, lockSmtp, saveSmtp) and change no state themselves. Page and
 * AppStatusBadge are layout helpers without state.
 */
package app.mail.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.outbox.OutboxViewModel
import app.outbox.VersandUiState
import de.norvoto.pro.core.database.model.OutboxStatus

/** Die Zähler der Warteschlange. */
@Composable
fun OutboxQueueStatus(uiState: State<VersandUiState>) {
    // Reading value once makes all three counters come from the same state object.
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
    // The view model creates the draft; this composable keeps no state of its own.
    TextButton(onClick = { viewModel.newDraft() }, content = newMailButtonContent)
}

/** Die Einträge der Warteschlange mit Status, letztem Fehler und ihren Aktionen. */
@Composable
fun OutboxEntryList(uiState: State<VersandUiState>, viewModel: OutboxViewModel) {
    val entries = uiState.value.entries
    // With no entries the hint shows and the loop below runs zero times, so both never show
    // content together.
    if (entries.isEmpty()) {
        Text("Die Warteschlange ist leer.", style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
    for (entry in entries) {
        Column(Modifier.fillMaxWidth()) {
            // A blank recipient, empty or only spaces, is shown as "Ohne Empfänger": "  " with
            // subject "Rechnung" gives "Ohne Empfänger - Rechnung (label)".
            Text("${entry.recipient.ifBlank { "Ohne Empfänger" }} - ${entry.subject} (${entry.status.label})",
                style = MaterialTheme.typography.bodyLarge)
            // Versuche zählen nur bei Fehlversuchen; der letzte Fehler steht darunter.
            if (entry.attemptCount > 0) {
                Text("Versuche: ${entry.attemptCount}", style = MaterialTheme.typography.bodySmall)
            }
            // Errors that are empty or only whitespace are hidden.
            if (entry.lastError.isNotBlank()) {
                Text(entry.lastError, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { viewModel.edit(entry) }, content = editMailButtonContent)
                // Retry is offered for every status except SENT, while edit and delete always
                // show.
                if (entry.status != OutboxStatus.SENT) {
                    TextButton(onClick = { viewModel.retry(entry) }, content = retryButtonContent)
                }
                TextButton(onClick = { viewModel.delete(entry) }, content = deleteMailButtonContent)
            }
        }
    }
}

/** Der E-Mail-Server: der Bildschirm SmtpScreen (Zugang, Absender, Testnachricht), darunter Speichern; "Zurück" sperrt ihn wieder. */
@Composable
fun MailServerSettings(uiState: State<VersandUiState>, viewModel: OutboxViewModel) {
    // SmtpScreen is always composed, and its trailing lambda is the one that calls lockSmtp.
    SmtpScreen(viewModel) { viewModel.lockSmtp() }
    // Save appears only while smtpDraft is non-null. It stays visible but disabled while
    // smtpIsBusy is true, so a second save cannot start during a running one.
    if (uiState.value.smtpDraft != null) {
        Button(onClick = { viewModel.saveSmtp() }, modifier = Modifier.fillMaxWidth(), enabled = !uiState.value.smtpIsBusy,
            content = saveMailServerButtonContent)
    }
}

/** Eine Seite mit Titel und Zurück-Knopf. */
@Composable
fun Page(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    // The back button comes first, then the title, then the content, stacked in one full-width
    // column.
    Column(Modifier.fillMaxWidth()) {
        TextButton(onClick = onBack) { Text("Zurück") }
        Text(title, style = MaterialTheme.typography.titleLarge)
        content()
    }
}

/** Ein kleines Statusschild in den Farben [background] und [content]. */
@Composable
fun AppStatusBadge(text: String, background: Color, content: Color) {
    // Only the color is set, so the Surface keeps its default shape and adds no padding around the
    // text.
    Surface(color = background) {
        Text(text, color = content, style = MaterialTheme.typography.labelSmall)
    }
}
