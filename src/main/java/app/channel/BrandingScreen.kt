package app.channel

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.branding.CompanyViewModel
import app.logo.LogoClearAction
import app.logo.ValueChangeHandler
import app.settings.StringValueUpdater
import app.ui.components.SectionCard
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.model.DocumentNumberType

/**
 * Firmendaten (Route "firmendaten"): Stammdaten, Logo, Steuer und Bank, Briefkopf und die
 * Nummernkreise. Die Felder gehen über ValueChangeHandler, dessen Nummer das Feld wählt.
 */
@Composable
fun BrandingScreen(modifier: Modifier = Modifier, viewModel: CompanyViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val logoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> viewModel.loadLogo(uri) }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Firmendaten")
        if (state.message.isNotBlank()) Text(state.message)
        val company = state.draft
        if (company != null) {
            @Composable
            fun field(label: String, value: String, handler: Int) = OutlinedTextField(
                value = value, onValueChange = { ValueChangeHandler(viewModel, handler)(it) },
                label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
            )
            SectionCard(title = "Firma") {
                field("Firmenname", company.companyName, 1)
                field("Rechtsform", company.legalForm, 2)
                field("Inhaber", company.ownerName, 3)
            }
            SectionCard(title = "Anschrift und Kontakt") {
                field("Straße", company.street, 4)
                field("PLZ", company.postalCode, 5)
                field("Ort", company.city, 6)
                field("Land", company.country, 7)
                field("Telefon", company.phone, 8)
                field("E-Mail", company.email, 9)
                field("Webseite", company.website, 10)
            }
            SectionCard(title = "Logo", description = "Erscheint auf Rechnung, Lieferschein und Bericht (höchstens 512 KB).") {
                Text(if (company.logoPath != null) "Logo gespeichert" else "Noch kein Logo gewählt.")
                Button(onClick = { logoPicker.launch("image/*") }) { Text("Logo auswählen") }
                if (company.logoPath != null) OutlinedButton(onClick = LogoClearAction(viewModel, 1)) { Text("Logo entfernen") }
            }
            SectionCard(title = "Steuer und Bank") {
                field("Bank", company.bankName, 11)
                field("IBAN", company.iban, 12)
                field("BIC", company.bic, 13)
                field("Steuernummer", company.taxNumber, 14)
                field("USt-IdNr.", company.vatId, 15)
                Row(Modifier.fillMaxWidth().toggleable(company.isSmallBusiness) { ValueChangeHandler(viewModel, 18)(it) }) {
                    Text("Kleinunternehmer (§ 19 UStG)", modifier = Modifier.weight(1f))
                    Switch(checked = company.isSmallBusiness, onCheckedChange = null)
                }
            }
            SectionCard(title = "Briefkopf") {
                field("Akzentfarbe", company.accentColorHex, 19)
                field("Fußzeile", company.footerText, 20)
            }
            Button(onClick = LogoClearAction(viewModel, 0)) { Text("Firmendaten speichern") }
        }
        SectionCard(title = "Nummernkreise") {
            state.numberRanges.forEach { range -> NumberRangeRow(range, viewModel) }
            if (state.numberRanges.none { it.documentType == DocumentNumberType.ORDER }) {
                OutlinedButton(onClick = viewModel::createOrderRange) { Text("Nummernkreis für Aufträge anlegen") }
            }
        }
    }
}

@Composable
private fun NumberRangeRow(range: NumberRangeEntity, viewModel: CompanyViewModel) {
    val name = range.documentType.label
    OutlinedTextField(
        value = range.prefixTemplate,
        onValueChange = { viewModel.updateNumberRange(range.uuid, StringValueUpdater(it, 29)) },
        label = { Text("Muster $name") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
    )
    // The next number is entered; the counter keeps the last one used.
    OutlinedTextField(
        value = (range.counter + 1).toString(),
        onValueChange = { text -> viewModel.updateNumberRange(range.uuid) { (it as NumberRangeEntity).copy(counter = (text.toIntOrNull() ?: 1) - 1) } },
        label = { Text("Nächste Nummer $name") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
    )
}

/** The compiled form ComposableSwitchLambda (case 10) calls: modifier, view model, composer, changed. */
fun BrandingScreen(modifier: Modifier?, viewModel: CompanyViewModel?, composer: n_2?, changed: Int) =
    if (viewModel != null) BrandingScreen(modifier ?: Modifier, viewModel) else BrandingScreen(modifier ?: Modifier)
