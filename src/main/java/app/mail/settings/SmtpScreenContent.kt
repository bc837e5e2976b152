/*
 * Renders the SMTP settings screen and an outbox list in Jetpack Compose, reading everything from
 * one VersandUiState snapshot taken from OutboxViewModel.uiState. Data flows one way: each field
 * shows a value from the state or its smtpDraft, and each edit or button press goes to a view
 * model method rather than being kept locally. What appears after typing therefore depends on the
 * view model publishing an updated state. The three editor composables are reached only once
 * smtpDraft is non-null, and their non-null assertions rely on that. The outbox list builds one
 * row per entry, with colours and actions chosen by OutboxStatus.
 */
package app.mail.settings

import app.outbox.OutboxViewModel
import app.outbox.VersandUiState
import app.format.Formats
import app.forms3.SettingsSection as Section
import app.util2.AppTextField

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.database.model.SmtpSecurity as SmtpEncryption

/** Der Versand-Bildschirm. */
@Composable
fun SmtpScreen(viewModel: OutboxViewModel, onBack: () -> Unit) {
    // One snapshot is read here and handed to every section, so all three sections render from the
    // same state values within a composition.
    val state = viewModel.uiState.value
    Page(title = "E-Mail-Versand", onBack = onBack) {
        when {
            // While the draft is null, only this loading text is shown, so none of the editors
            // below run without a draft.
            state.smtpDraft == null -> Text("Die E-Mail-Einstellungen werden geladen ...",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant)

            else -> {
                Section(
                    title = "E-Mail-Server",
                    description = "Die Zugangsdaten des Anbieters, über den die E-Mails versendet werden. " +
                        "SMTP ist das Postamt deines E-Mail-Anbieters: die App bringt die Nachricht dorthin, " +
                        "dein Anbieter verschickt sie an den Kunden.",
                ) {
                    // smtpDraft is known to be non-null in this branch, but it is still passed as
                    // a nullable value and asserted inside the editor.
                    SmtpEditor(draft = state.smtpDraft, viewModel = viewModel, state = state)
                }

                Section(
                    title = "Absender und Vorlagen",
                    description = "So erscheinen die E-Mails beim Kunden.",
                ) {
                    SmtpSenderEditor(draft = state.smtpDraft, viewModel = viewModel)
                }

                Section(
                    title = "Testnachricht",
                    description = "Prüft, ob die Angaben stimmen.",
                ) {
                    SmtpTestEditor(viewModel = viewModel, state = state)
                }
            }
        }
    }
}

/** Server, Anmeldung, Verschlüsselung, Passwort. */
@Composable
private fun SmtpEditor(
    draft: SmtpConfigEntity?,
    viewModel: OutboxViewModel,
    state: VersandUiState,
) {
    // The !! throws if a null draft ever reaches this function; the only shown call is in the
    // branch where smtpDraft was already checked.
    AppTextField(value = draft!!.host, onValueChange = viewModel::setSmtpHost,
        label = "Server (z.B. smtp.strato.de)")
    // Holds the raw typed text apart from the numeric port, so partial or invalid input stays on
    // screen. It is keyed on draft.port, so a change of the draft's port rebuilds the text from
    // it. For example, typing "0587" forwards 587, and once draft.port changes to 587 the field
    // shows "587".
    val portText = remember(draft.port) { mutableStateOf(draft.port.toString()) }
    AppTextField(value = portText.value,
        onValueChange = { text ->
            portText.value = text
            text.toIntOrNull()?.let { viewModel.setSmtpPort(it) }
        },
        label = "Port", keyboardType = KeyboardType.Number, hint = "587 (STARTTLS) oder 465 (TLS)")
    AppTextField(value = draft.username, onValueChange = viewModel::setSmtpUsername,
        label = "Benutzername (meist die E-Mail-Adresse)")
    // The password comes from state.smtpPassword rather than from the draft, so it is edited
    // separately from the other server fields.
    AppTextField(value = state.smtpPassword, onValueChange = viewModel::setSmtpPassword,
        label = "Passwort", secret = true,
        hint = "Wird verschlüsselt gespeichert und erscheint niemals im Prüfbericht.")
    Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The box is checked only when security is STARTTLS, and unchecking always selects
        // SSL_TLS. Any other SmtpEncryption value therefore shows as unchecked, and toggling moves
        // only between these two values.
        Checkbox(checked = draft.security == SmtpEncryption.STARTTLS,
            onCheckedChange = {
                viewModel.setSmtpSecurity(if (it) SmtpEncryption.STARTTLS else SmtpEncryption.SSL_TLS)
            })
        Text("STARTTLS verwenden (Port 587)", style = MaterialTheme.typography.bodyMedium)
    }
}

/** Absender und Textbausteine. */
@Composable
private fun SmtpSenderEditor(draft: SmtpConfigEntity?, viewModel: OutboxViewModel) {
    // This has the same precondition as SmtpEditor: the draft must already be loaded, or the
    // assertion throws.
    AppTextField(value = draft!!.fromAddress, onValueChange = viewModel::setSmtpSenderEmail,
        label = "Absender-E-Mail-Adresse")
    AppTextField(value = draft.senderName, onValueChange = viewModel::setSmtpSenderName,
        label = "Absender-Name")
    AppTextField(value = draft.officeRecipient, onValueChange = viewModel::setSmtpOfficeRecipient,
        label = "Büro-Adresse (Kopie als BCC)")
    AppTextField(value = draft.subjectTemplate, onValueChange = viewModel::setSmtpDefaultSubject,
        label = "Betreff ohne Betreff und Nummer")
    // singleLine = false lets the body template span several lines, unlike every other field on
    // this screen.
    AppTextField(value = draft.bodyTemplate, onValueChange = viewModel::setSmtpOrderBody,
        label = "Auftrag: Mail-Text", singleLine = false,
        hint = "Platzhalter: {Kundenname}, {Auftragsnummer}, {Datum}, {Techniker}, {Firma}.")
}

/** Testnachricht: Empfänger, Sperre, Ergebnis. */
@Composable
private fun SmtpTestEditor(viewModel: OutboxViewModel, state: VersandUiState) {
    // The hint tells the user that a blank recipient means the office address is used.
    AppTextField(value = state.smtpTestRecipient,
        onValueChange = viewModel::setSmtpTestRecipient,
        label = "Empfänger der Testnachricht",
        hint = "Leer lassen, um die Büroadresse zu verwenden.")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.fillMaxWidth()) {
        // Sending a test is not gated by smtpIsBusy; only the lock button next to it is disabled
        // while the state reports busy.
        OutlinedButton(onClick = { viewModel.sendSmtpTest() }, modifier = Modifier.weight(1f)) {
            Text("Testnachricht senden")
        }
        Button(onClick = { viewModel.lockSmtp() }, modifier = Modifier.weight(1f),
            enabled = !state.smtpIsBusy) {
            Text("Einstellungen sperren")
        }
    }
    // The status text appears only when non-blank, so an empty or whitespace-only message takes no
    // space.
    if (state.smtpMessage.isNotBlank()) {
        Text(state.smtpMessage, color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall)
    }
    val testAt = state.smtpLastTestAt
    if (testAt != null) {
        // Only an explicit true counts as success. Both false and null show "fehlgeschlagen" in
        // the error colour.
        val ok = state.smtpLastTestSuccess == true
        Text("Letzter Test: ${Formats.formatEpochDateTime(testAt)} - ${if (ok) "erfolgreich" else "fehlgeschlagen"}",
            color = if (ok) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall)
        // The detail message of the last test is shown under the result line only when it is
        // non-blank.
        if (state.smtpLastTestMessage.isNotBlank()) {
            Text(state.smtpLastTestMessage, color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall)
        }
    }
    Text("Das Passwort wird verschlüsselt abgelegt (AES-256-GCM, Schlüssel im Android Keystore) " +
        "und niemals im Klartext gespeichert.", style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/** Liste der Versandvorgänge. */
@Composable
private fun OutboxView(viewModel: OutboxViewModel, state: VersandUiState) {
    // Knappe Statuszeile der Warteschlange.
    if (state.entries.isEmpty()) {
        // This text replaces both the count line and the rows when the entries list is empty.
        Text("Die Warteschlange ist leer. Sobald eine E-Mail geschrieben wurde, erscheint sie hier.",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
    } else {
        Text("${state.entries.size} Nachrichten auf diesem Gerät",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        for (entry in state.entries) {
            Row(
                modifier = Modifier.fillMaxWidth(1f).padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Column(Modifier.weight(1f)) {
                    // A blank recipient is shown as "Ohne Empfänger" rather than as an empty bold
                    // line.
                    Text(entry.recipient.ifBlank { "Ohne Empfänger" },
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.SemiBold)
                    // A blank subject becomes null, and listOfNotNull drops it. A subject
                    // "Rechnung" yields "Rechnung - <formatted time>", while a blank subject
                    // yields only the formatted creation time.
                    Text(listOfNotNull(entry.subject.ifBlank { null },
                        Formats.formatEpochDateTime(entry.createdAt)).joinToString(" - "),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // The error text of an entry is shown in the error colour only when it is
                    // non-blank.
                    if (entry.lastError.isNotBlank()) {
                        Text(entry.lastError, style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.error)
                    }
                }
                // Both colour selections are when expressions over OutboxStatus, so they must
                // cover every status. A new status needs a branch in each of them.
                AppStatusBadge(
                    text = entry.status.label,
                    background = when (entry.status) {
                        OutboxStatus.SENT -> MaterialTheme.colorScheme.secondaryContainer
                        OutboxStatus.FAILED -> MaterialTheme.colorScheme.errorContainer
                        OutboxStatus.WAITING -> MaterialTheme.colorScheme.surfaceVariant
                    },
                    content = when (entry.status) {
                        OutboxStatus.SENT -> MaterialTheme.colorScheme.onSecondaryContainer
                        OutboxStatus.FAILED -> MaterialTheme.colorScheme.onErrorContainer
                        OutboxStatus.WAITING -> MaterialTheme.colorScheme.onSurfaceVariant
                    },
                )
                // "Kopieren" passes the whole entry to viewModel.edit.
                TextButton(onClick = { viewModel.edit(entry) }) {
                    Text("Kopieren")
                }
                // Retry is offered only for FAILED entries, so sent and waiting entries show no
                // retry button.
                if (entry.status == OutboxStatus.FAILED) {
                    TextButton(onClick = { viewModel.retry(entry) }) {
                        Text("Erneut versuchen")
                    }
                }
                // Delete is offered for every entry, whatever its status.
                TextButton(onClick = { viewModel.delete(entry) }) {
                    Text("Löschen")
                }
            }
        }
    }
}
