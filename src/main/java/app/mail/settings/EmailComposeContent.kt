/*
 * Builds the outbox screen in Compose from a single VersandUiState snapshot, which is read through
 * uiState.value on each recomposition. Every input hands its change to OutboxViewModel, and the
 * view model's updated state then flows back in through uiState. The screen stacks four parts in a
 * fixed order: queue status, the compose form, the entry list and the mail server settings. The
 * form draws its field values from the passed outboxEntry. The attachment dropdown draws its
 * options from the attachments and pdfFileName parameters, not from uiState.
 */
package app.mail.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util2.AppDropdownField
import app.util2.AppTextField
import app.util2.AreaGate
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import app.outbox.OutboxViewModel
import app.outbox.VersandUiState
import app.forms3.SettingsSection
import app.forms3.SettingsSectionHeader
import app.auth.AreaType as ProtectedArea

/** Der Versand-Bildschirm: Warteschlange, neue E-Mail, Eintraege und E-Mail-Server. */
@Composable
fun OutboxScreenContent(
    uiState: State<VersandUiState>,
    viewModel: OutboxViewModel,
    outboxEntry: OutboxEntryEntity?,
    attachments: ArrayList<String>,
    pdfFileName: String,
) {
    // The subtitle shows the host only when smtpConfigured is true, and otherwise says that no
    // server is set up.
    SettingsSection(
        "Warteschlange",
        subtitle = if (uiState.value.smtpConfigured) {
            "E-Mail-Server: ${uiState.value.host}"
        } else {
            "Kein E-Mail-Server eingerichtet"
        },
        content = { OutboxQueueStatus(uiState) },
    )
    // The header action sits beside the form, and the form shows only a hint until outboxEntry is
    // non-null.
    SettingsSection(
        "Neue E-Mail",
        subtitle = "Nachricht an einen Kunden oder ins Büro",
        headerAction = { NewEmailAction(viewModel) },
        content = { EmailComposeContent(outboxEntry, uiState, viewModel, attachments, pdfFileName) },
    )
    // Die Ueberschrift erscheint erst ab drei Eintraegen.
    SettingsSection(
        if (uiState.value.entries.size >= 3) "Einträge" else null,
        content = { OutboxEntryList(uiState, viewModel) },
    )
    SettingsSectionHeader("E-Mail-Server")
    // The server settings go in as content of AreaGate, tagged with the SMTP protected area.
    AreaGate(ProtectedArea.SMTP) { MailServerSettings(uiState, viewModel) }
}

/** Das E-Mail-Formular – Empfaenger, Text, Anhaenge, Senden. */
@Composable
fun EmailComposeContent(
    outboxEntry: OutboxEntryEntity?,
    uiState: State<VersandUiState>,
    viewModel: OutboxViewModel,
    attachments: ArrayList<String>,
    pdfFileName: String,
) {
    // A null entry means no message is open. All the fields below read from outboxEntry, so they
    // are drawn only in the else branch.
    if (outboxEntry == null) {
        Text(
            "Tippe auf \"Neue E-Mail\", um eine Nachricht zu schreiben.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        // Auftrag als Bezug.
        val kunden = uiState.value.orderOptions.map { it.label }
        // A blank selected label is shown as "Kein Auftrag", so "" becomes "Kein Auftrag" rather
        // than an empty field.
        var kunde = uiState.value.selectedOrderLabel
        if (kunde.isBlank()) {
            kunde = "Kein Auftrag"
        }
        // The chosen label is mapped back to the first option with an equal label. With duplicate
        // labels the first one wins, and a label with no match passes null to selectOrder.
        AppDropdownField(
            "Auftrag als Bezug",
            kunden,
            kunde,
            onValueChange = { label ->
                viewModel.selectOrder(uiState.value.orderOptions.firstOrNull { it.label == label })
            },
            supportingText = "Der Auftrag liefert Kundenname und Auftragsnummer für die Platzhalter der Vorlage.",
        )

        // Empfaenger.
        AppTextField(
            "Empfänger",
            outboxEntry.recipient,
            onValueChange = viewModel::setRecipient,
            placeholder = "z. B. kunde@example.de",
        )

        // CC.
        AppTextField(
            "Kopie an (CC)",
            outboxEntry.ccRecipient,
            onValueChange = viewModel::setCc,
            placeholder = "Optional - mehrere Adressen mit Komma trennen.",
        )

        // Betreff.
        AppTextField(
            "Betreff",
            outboxEntry.subject,
            onValueChange = viewModel::setSubject,
        )

        // Text.
        AppTextField(
            "Text",
            outboxEntry.bodyText,
            onValueChange = viewModel::setBody,
            placeholder = "Der Text der E-Mail.",
            singleLine = false,
            minLines = 4,
        )
        // The template is applied by the view model. Any placeholders it cannot fill show up in
        // openPlaceholderText below.
        OutlinedButton(
            onClick = { viewModel.applyTemplate() },
            modifier = Modifier.fillMaxWidth(),
            content = applyTemplateButtonContent,
        )

        // Ein Hinweis, solange Platzhalter noch offen sind - farblich gehoben.
        if (uiState.value.openPlaceholderText.isNotBlank()) {
            // This hint is drawn in the error color for as long as openPlaceholderText is not
            // blank.
            Text(
                uiState.value.openPlaceholderText,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                "Fülle die fehlenden Angaben - oder entferne den Platzhalter von Hand aus dem Text. Dann geht die E-Mail raus.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // Anhang - ein erzeugtes PDF zum Mitschicken.
        if (uiState.value.documents.isNotEmpty()) {
            // The dropdown appears only when documents exist. The selected label maps back to a
            // document by title, or by fileName when the title is blank. The attachments list must
            // be built from labels made the same way, or the lookup yields null.
            AppDropdownField(
                "Anhang",
                attachments,
                pdfFileName,
                onValueChange = { label ->
                    viewModel.selectAttachment(uiState.value.documents.firstOrNull { (it.title.ifBlank { it.fileName }) == label })
                },
                supportingText = "Ein erzeugtes PDF, das mitgeschickt wird.",
            )
        }

        // Liste der Anhaenge und Gesamtgroesse.
        if (uiState.value.attachments.isNotEmpty()) {
            // Attachment names are joined with a comma and a space, so two files show as "a.pdf,
            // b.pdf".
            Text(
                "Anhänge: " + uiState.value.attachments.joinToString(", ") { it.name },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                "Gesamt: ${uiState.value.attachmentSizeText}",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // A non-blank message is shown in the error color just above the buttons.
        if (uiState.value.message.isNotBlank()) {
            Text(
                uiState.value.message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both buttons use weight 1f and so split the row equally, with 8 dp between them.
            // Both are enabled only when isReadyToSend is true. One calls send, the other
            // saveDraft.
            Button(
                onClick = { viewModel.send() },
                modifier = Modifier.weight(1f),
                enabled = uiState.value.isReadyToSend,
                content = sendNowButtonContent,
            )
            OutlinedButton(
                onClick = { viewModel.saveDraft() },
                modifier = Modifier.weight(1f),
                enabled = uiState.value.isReadyToSend,
                content = queueButtonContent,
            )
        }
    }
}
