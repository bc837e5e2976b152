/*
 * Builds the employee provisioning screen from the view model's uiState. On the creating side you
 * pick an employee or type a name and prefix, choose the file's sections, enter the PIN twice and
 * create the file, then save it through a create-document picker. On the import side a chosen file
 * is read into memory, and its bytes go with the typed PIN to importConfigFile. Picker failures
 * are written to smtpFormState as a FeedbackState error.
 */
package app.provisioning.ui

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.forms3.SettingsSection
import app.ui.setup.FormFieldCallback
import app.util2.AppCheckboxField
import app.util2.AppTextField

/**
 * Mitarbeiter-Ausstattung (Route "mitarbeiter-ausstattung"): auf dem Chef-Gerät eine mit der PIN
 * verschlüsselte Konfigurationsdatei (.fsconfig) für einen Mitarbeiter erstellen; auf dem
 * Mitarbeiter-Gerät eine solche Datei mit der PIN einspielen.
 */
@Composable
fun ProvisioningScreen(onBack: () -> Unit, viewModel: MailSettingsViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    BackHandler(onBack = onBack)
    // Held only in this composable, so leaving the screen drops the chosen file and its PIN.
    val importPin = remember { mutableStateOf("") }
    val importData = remember { mutableStateOf<Pair<String, ByteArray>?>(null) }
    val saveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri: Uri? ->
        val file = viewModel.selectedUserState.value
        // A cancelled picker (null uri) or no file in selectedUserState writes nothing. The
        // document is opened in "wt" mode, so an existing file's content is replaced, and a null
        // stream is skipped without an error.
        if (uri != null && file != null) {
            runCatching { context.contentResolver.openOutputStream(uri, "wt")?.use { out -> file.inputStream().use { it.copyTo(out) } } }
                .onFailure { viewModel.smtpFormState.value = FeedbackState(error = "Die Datei konnte nicht gespeichert werden: ${it.message ?: "Unbekannter Fehler"}") }
        }
    }
    val openLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            // The whole file is read into memory. If opening or reading throws, or the stream is
            // null, the error is shown instead. The name falls back to "Konfiguration" when the
            // uri has no last path segment.
            runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
                ?.let { importData.value = (uri.lastPathSegment ?: "Konfiguration") to it }
                ?: run { viewModel.smtpFormState.value = FeedbackState(error = "Die Datei konnte nicht gelesen werden.") }
        }
    }
    // The whole screen scrolls as one column.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onBack) { Text("Zurück") }
            Text("Mitarbeiter-Ausstattung", style = MaterialTheme.typography.titleLarge)
        }
        // Message and error lines appear only when they are not blank.
        if (state.message.isNotBlank()) Text(state.message)
        if (state.errorText.isNotBlank()) Text(state.errorText, color = MaterialTheme.colorScheme.error)

        SettingsSection(title = "Mitarbeiter", description = "Für wen die Konfigurationsdatei erstellt wird.") {
            // With no users stored, the hint points to typing the name by hand.
            if (state.employees.isEmpty()) {
                Text("Es sind noch keine Benutzer angelegt. Trage den Namen des Mitarbeiters unten einfach von Hand ein.")
            }
            for (user in state.employees) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(user.displayName.ifBlank { "(ohne Namen)" } + " – " + user.employeePrefix.ifBlank { "ohne Kürzel" })
                    // Copies the employee's name and prefix into mailDraftState before
                    // resetSmtpForm is called.
                    TextButton(onClick = {
                        viewModel.mailDraftState.value = viewModel.mailDraftState.value.copy(displayName = user.displayName, employeePrefix = user.employeePrefix)
                        viewModel.resetSmtpForm()
                    }) { Text("Mitarbeiter übernehmen") }
                }
            }
            AppTextField(label = "Name des Mitarbeiters", value = state.displayName, onValueChange = viewModel::setDisplayName, placeholder = "Zum Beispiel Max Mustermann")
            AppTextField(
                label = "Kürzel für die Nummernkreise", value = state.employeePrefix, onValueChange = viewModel::setEmployeePrefix,
                placeholder = "Zum Beispiel MA01. Wird in den Auftragsnummern eingesetzt.",
            )
        }

        SettingsSection(title = "Inhalt der Datei", description = "Welche Bereiche das Mitarbeiter-Gerät übernimmt.") {
            val o = state.options
            listOf(
                "Firmendaten" to o.includeCompany, "Logo" to o.includeLogo, "E-Mail-Versand" to o.includeSmtp,
                "Artikelstamm" to o.includeArticles, "Formularvorlagen" to o.includeForms, "Rechtstexte" to o.includeBravoVio,
                "Nummernkreise" to o.includeNumberRanges, "Adresse des Chef-Geräts" to o.includeMasterConnection,
                "Kopplungsschlüssel" to o.includeSyncToken, "Admin-PIN" to o.includeAdminPin,
            ).forEachIndexed { index, (label, checked) ->
                val toggle = FormFieldCallback(viewModel, index)
                // The index is the option's position in this list and goes to FormFieldCallback;
                // "Logo" (index 1) can only be changed while Firmendaten is included.
                AppCheckboxField(label, checked, { toggle(it) }, enabled = index != 1 || o.includeCompany)
            }
        }

        SettingsSection(title = "PIN", description = "Mit dieser PIN wird die Datei verschlüsselt; der Mitarbeiter braucht sie beim Einspielen.") {
            AppTextField(label = "PIN (mindestens 4 Ziffern)", value = state.pin, onValueChange = viewModel::setPin, secret = true)
            AppTextField(label = "PIN wiederholen", value = state.pinConfirmation, onValueChange = viewModel::setPinConfirmation, secret = true)
            // The mismatch hint waits until both fields have text.
            if (state.pin.isNotEmpty() && state.pinConfirmation.isNotEmpty() && state.pin != state.pinConfirmation) {
                Text("Die beiden PINs stimmen nicht überein.", color = MaterialTheme.colorScheme.error)
            }
            // Creating needs a name, a PIN of at least four characters, equal entries and at least
            // one section; for example "123" keeps the button off.
            val canSubmit = !state.isBusy && state.displayName.isNotBlank() && state.pin.length >= 4 &&
                state.pin == state.pinConfirmation && state.options.anyIncluded()
            Button(onClick = viewModel::createConfigFile, enabled = canSubmit) {
                Text(if (state.isBusy) "Wird erstellt ..." else "Konfigurationsdatei erstellen")
            }
            val file = state.exportFile
            if (file != null) {
                Text("Datei: ${file.name}")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The picker suggests the export file's name; the bytes written come from
                    // selectedUserState.
                    OutlinedButton(onClick = { saveLauncher.launch(file.name) }) { Text("Gerätedatei speichern") }
                    TextButton(onClick = viewModel::dismissExportMessage) { Text("Hinweis schließen") }
                }
            }
        }

        SettingsSection(title = "Konfiguration einspielen", description = "Auf dem Mitarbeiter-Gerät: die Datei vom Chef-Gerät mit ihrer PIN übernehmen.") {
            OutlinedButton(onClick = { openLauncher.launch(arrayOf("*/*")) }) { Text("Datei wählen") }
            importData.value?.let { Text("Gewählt: ${it.first}") }
            // Non-digits are dropped while typing, so "12a4" becomes "124".
            AppTextField(label = "PIN der Datei", value = importPin.value, onValueChange = { importPin.value = it.filter(Char::isDigit) }, secret = true)
            // Import needs a chosen file and at least four digits, and stays off while the view
            // model is busy.
            Button(
                onClick = { importData.value?.let { viewModel.importConfigFile(it.second, importPin.value) } },
                enabled = !state.isBusy && importData.value != null && importPin.value.length >= 4,
            ) { Text("Konfiguration übernehmen") }
            // The sync-token and central-host parts are appended only when the summary has them.
            state.importSummary?.let { s ->
                Text("Übernommen für ${s.userName}: ${s.articleCount} Artikel, ${s.formCount} Formulare, ${s.legalDocumentCount} Rechtstexte, ${s.numberRangeCount} Nummernkreise" +
                    (if (s.hasSyncToken) ", Kopplungsschlüssel" else "") + (s.masterHost?.let { ", Zentrale $it" } ?: ""))
            }
        }
    }
}
