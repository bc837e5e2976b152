/*
 * Holds the composables the setup wizard draws step by step: top bar, button labels, company
 * fields, logo picker, SMTP fields, price list and finish actions. Most of them emit their widgets
 * without their own layout, so the caller's container arranges them. Company fields send the new
 * text with an integer code through StringValueUpdater to onFieldChange. SMTP fields instead pass
 * a copy function to onSmtpFieldChange, which the view model applies to its current config. The
 * SMTP password lives in the state, apart from the config entity.
 */
package app.channel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.branding2.OnboardingViewModel
import app.branding2.SetupUiState
import app.company.form.SettingsContent
import app.settings.StringValueUpdater
import app.setup.OnboardingStep
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.SmtpSecurity

// The section pieces the setup wizard draws, step by step, inside the first commit's compiled step
// content (company/form/CompanyWizardContent, through OnboardingScreen). Company fields go through StringValueUpdater,
// whose codes pick the field (12 name, 10 legal form, 11 owner, 13 street, ...).

@Composable
fun OnboardingTopBar(state: SetupUiState, onBack: () -> Unit) {
    // The title appends the current step's label, and "Abbrechen" calls onBack.
    TopAppBar(
        title = { Text("Einrichtung – ${state.stepLabel}") },
        navigationIcon = { TextButton(onClick = onBack) { Text("Abbrechen") } },
    )
}

/**
 * Shows the same text on every step, and state is not read.
 */
@Composable
fun SkipButtonLabel(state: SetupUiState) {
    Text("Überspringen")
}

@Composable
fun NextButtonLabel(state: SetupUiState) {
    // Shows "Fertig" only when stepIndex equals the last index of OnboardingStep.entries. With
    // eight entries, for example, only index 7 shows it.
    Text(if (state.stepIndex == OnboardingStep.entries.lastIndex) "Fertig" else "Weiter")
}

@Composable
fun ExpectationsContent(onContinue: () -> Unit) {
    Text("Firma, Logo, Steuer und Bank, E-Mail-Versand, Preisliste und Mitarbeiter. Jeder Schritt lässt sich überspringen und später nachholen.")
    Button(onClick = onContinue) { Text("Los geht's") }
}

/**
 * Keeps no local text. The field shows what the caller passes, so a keystroke appears only after
 * the view model updates the company and recomposes. Input is passed on untrimmed.
 */
@Composable
private fun CompanyField(label: String, value: String, code: Int, viewModel: OnboardingViewModel) {
    OutlinedTextField(
        value = value,
        onValueChange = { viewModel.onFieldChange(StringValueUpdater(it, code)) },
        label = { Text(label) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun CompanyNameFields(company: CompanyEntity, viewModel: OnboardingViewModel) {
    CompanyField("Firmenname", company.companyName, 12, viewModel)
    CompanyField("Rechtsform", company.legalForm, 10, viewModel)
    CompanyField("Inhaber", company.ownerName, 11, viewModel)
}

/**
 * The address fields use codes 13, 14 and 15, in display order.
 */
@Composable
fun CompanyAddressFields(company: CompanyEntity, viewModel: OnboardingViewModel) {
    CompanyField("Straße", company.street, 13, viewModel)
    CompanyField("PLZ", company.postalCode, 14, viewModel)
    CompanyField("Ort", company.city, 15, viewModel)
}

/**
 * The codes run from 19 to 17 against the display order: phone 19, email 18, website 17.
 */
@Composable
fun CompanyContactFields(company: CompanyEntity, viewModel: OnboardingViewModel) {
    CompanyField("Telefon", company.phone, 19, viewModel)
    CompanyField("E-Mail", company.email, 18, viewModel)
    CompanyField("Webseite", company.website, 17, viewModel)
}

/**
 * Tax number uses 24 and VAT id uses 26, and no field here passes 25.
 */
@Composable
fun CompanyTaxFields(company: CompanyEntity, viewModel: OnboardingViewModel) {
    CompanyField("Steuernummer", company.taxNumber, 24, viewModel)
    CompanyField("USt-IdNr.", company.vatId, 26, viewModel)
}

/**
 * Bank uses 22, IBAN 20 and BIC 23.
 */
@Composable
fun CompanyBankFields(company: CompanyEntity, viewModel: OnboardingViewModel) {
    CompanyField("Bank", company.bankName, 22, viewModel)
    CompanyField("IBAN", company.iban, 20, viewModel)
    CompanyField("BIC", company.bic, 23, viewModel)
}

@Composable
fun CompanyLogoPicker(logo: ImageBitmap?, onPickLogo: () -> Unit) {
    // When logo is null, a placeholder text takes the image's place.
    if (logo != null) Image(bitmap = logo, contentDescription = "Firmenlogo") else Text("Noch kein Logo gewählt.")
    Button(onClick = onPickLogo) { Text("Logo auswählen") }
}

@Composable
private fun SmtpField(label: String, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(value = value, onValueChange = onChange, label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth())
}

@Composable
fun SmtpServerFields(smtp: SmtpConfigEntity, viewModel: OnboardingViewModel, state: SetupUiState) {
    // Trimming on every keystroke removes a trailing space as soon as it is typed.
    SmtpField("Server", smtp.host) { text -> viewModel.onSmtpFieldChange { c: SmtpConfigEntity -> c.copy(host = text.trim()) } }
    // This local text keeps input the port cannot hold. Typing "58a" shows it but changes nothing,
    // while "587" stores port 587. Remembering with smtp.port as the key resets the text whenever
    // the stored port changes. Clearing the field leaves the stored port as it was.
    val portText = remember(smtp.port) { mutableStateOf(smtp.port.toString()) }
    SmtpField("Port", portText.value) { text -> portText.value = text; text.toIntOrNull()?.let { p -> viewModel.onSmtpFieldChange { c: SmtpConfigEntity -> c.copy(port = p) } } }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Draws one button per SmtpSecurity entry in declaration order, and the selected one shows
        // a check mark before its name.
        SmtpSecurity.entries.forEach { security ->
            val chosen = smtp.security == security
            OutlinedButton(onClick = { viewModel.onSmtpFieldChange { c: SmtpConfigEntity -> c.copy(security = security) } }) {
                Text(if (chosen) "✓ ${security.name}" else security.name)
            }
        }
    }
    SmtpField("Benutzername", smtp.username) { text -> viewModel.onSmtpFieldChange { c: SmtpConfigEntity -> c.copy(username = text.trim()) } }
    // The password goes to setSmtpPassword and is shown from state.smtpPassword, not from the
    // config entity.
    SmtpField("Passwort", state.smtpPassword, viewModel::setSmtpPassword)
}

@Composable
fun SmtpSenderFields(smtp: SmtpConfigEntity, viewModel: OnboardingViewModel) {
    // The sender name is not trimmed, so a space typed between two words survives.
    SmtpField("Absendername", smtp.senderName) { text -> viewModel.onSmtpFieldChange { c: SmtpConfigEntity -> c.copy(senderName = text) } }
    SmtpField("Absenderadresse", smtp.fromAddress) { text -> viewModel.onSmtpFieldChange { c: SmtpConfigEntity -> c.copy(fromAddress = text.trim()) } }
}

@Composable
fun SmtpTestMessage(state: SetupUiState, viewModel: OnboardingViewModel) {
    // Runs SettingsContent with variant 0 at the current composition point; TeamMembersContent
    // uses variant 1.
    SettingsContent(state, viewModel, 0)(currentComposer, 0)
}

@Composable
fun PriceListActions(onEditPriceList: () -> Unit) {
    Text("Artikel und Preise liest du aus einer Excel-Datei ein oder legst sie einzeln an.")
    // Only calls onEditPriceList and leaves it to the caller to open the price list.
    OutlinedButton(onClick = onEditPriceList) { Text("Preisliste öffnen") }
}

@Composable
fun TeamMembersContent(state: SetupUiState, viewModel: OnboardingViewModel) {
    SettingsContent(state, viewModel, 1)(currentComposer, 0)
}

@Composable
fun FinishActions(onStart: () -> Unit) {
    Text("Alles Wichtige ist eingerichtet. Du kannst jede Angabe später unter Mehr ändern.")
    // onStart alone decides where the wizard leads.
    Button(onClick = onStart) { Text("Zur Startseite") }
}
