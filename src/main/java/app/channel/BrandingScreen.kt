/*
 * Draws the company data screen from CompanyViewModel.uiState, which combines the company draft,
 * the number ranges and the status message. The draft sections appear only once a draft is set,
 * while the number range card is always drawn. A logo is picked through a GetContent launcher that
 * hands the chosen Uri to loadLogo. The save button's click is LogoClearAction with case 0, and
 * the remove-logo button's click is the same class with case 1. The second overload fills a null
 * modifier with Modifier and uses the Hilt view model when none is given.
 */
package app.channel

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.branding.CompanyViewModel
import app.export.sheets.AdminScreenLambda
import app.forms3.ScreenHeader
import app.help.HelpTopics
import app.logo.CompanySectionContent
import app.logo.LogoClearAction
import app.logo.RemoveLogoButtonContent
import app.ui.components.SectionCard
import de.norvoto.pro.core.database.model.DocumentNumberType

/**
 * Firmendaten (Route "firmendaten"): Stammdaten, Logo, Steuer und Bank, Briefkopf und die
 * Nummernkreise. Die Felder zeichnet CompanySectionContent; ValueChangeHandler wählt über seine Nummer das Feld.
 */
@Composable
fun BrandingScreen(modifier: Modifier = Modifier, viewModel: CompanyViewModel = hiltViewModel()) {
    // The State object is kept as well as its value because AdminScreenLambda slot 8 below is
    // given the State itself and reads it when it draws.
    val uiState = viewModel.uiState.collectAsState()
    val state by uiState
    // GetContent yields null when the picker is cancelled, and loadLogo returns at once on null,
    // so a cancel changes nothing.
    val logoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> viewModel.loadLogo(uri) }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ScreenHeader("Firmendaten", HelpTopics.byRoute.getValue("firmendaten").summary)
        // The view model's message starts as an empty string, so no line is shown until something
        // sets it.
        if (state.message.isNotBlank()) Text(state.message)
        // The view model's draft starts as null, so the company sections and the save button stay
        // hidden until a draft is set; the number ranges below are shown either way.
        val company = state.draft
        if (company != null) {
            // The first commit's sections: CompanySectionContent 0 to 3 and the accent colour/footer one.
            @Composable
            fun section(index: Int) = CompanySectionContent(company, viewModel, index)(currentComposer, 0)
            // Section indices do not follow card positions: the logo card sits between index 2
            // (Kontakt) and index 3 (Finanzen und Steuern), and index 4 is the letterhead.
            SectionCard(title = "Firma") { section(0) }
            SectionCard(title = "Anschrift") { section(1) }
            SectionCard(title = "Kontakt") { section(2) }
            SectionCard(title = "Logo", description = "Erscheint auf Rechnung, Lieferschein und Bericht (höchstens 512 KB).") {
                Text(if (company.logoPath != null) "Logo gespeichert" else "Noch kein Logo gewählt.")
                Button(onClick = { logoPicker.launch("image/*") }) { Text("Logo auswählen") }
                // The remove button is offered only while the draft has a logoPath.
                if (company.logoPath != null) OutlinedButton(onClick = LogoClearAction(viewModel, 1)) { RemoveLogoButtonContent(this, currentComposer, 0) }
            }
            SectionCard(title = "Finanzen und Steuern") { section(3) }
            SectionCard(title = "Briefkopf") { section(4) }
            // CompanyViewModel writes the company draft only in save(), not on each field change,
            // so edits made above are kept only after saving.
            Button(onClick = LogoClearAction(viewModel, 0)) { Text("Firmendaten speichern") }
        }
        SectionCard(title = "Nummernkreise") {
            // The first commit's number range rows: AdminScreenLambda slot 8 (template, Kürzel, next number).
            AdminScreenLambda(uiState, 8, viewModel)(currentComposer, 0)
            // The create button shows only while no range has the type ORDER; createOrderRange
            // checks the DAO again before it creates the default range.
            if (state.numberRanges.none { it.documentType == DocumentNumberType.ORDER }) {
                OutlinedButton(onClick = viewModel::createOrderRange) { Text("Nummernkreis für Aufträge anlegen") }
            }
        }
    }
}

/** The compiled form ComposableSwitchLambda (case 10) calls: modifier, view model, composer, changed. */
fun BrandingScreen(modifier: Modifier?, viewModel: CompanyViewModel?, composer: n_2?, changed: Int) =
    if (viewModel != null) BrandingScreen(modifier ?: Modifier, viewModel) else BrandingScreen(modifier ?: Modifier)
