/*
 * Shows one editable card per draft legal text from the view model's UI state and sends every
 * edit, toggle, file import and the final save to BravoVioViewModel. Edits go through
 * LegalDocumentUpdater with a field code: 0 for the title, 1 for the text and 2 for the attach
 * switch. A file import takes two steps. The card's button records its document type in
 * importTarget and launches the system picker, and the picker's callback reads that type back. The
 * nullable overload lets compiled callers pass null to get the defaults.
 */
package app.ui.consent

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bravovio.BravoVioViewModel
import app.forms3.ScreenHeader
import app.ui.components.SectionCard
import de.norvoto.pro.core.database.model.LegalDocumentType

/** Der Bildschirm „Rechtstexte“: AGB, Datenschutzerklärung und Impressum bearbeiten oder aus einer Datei einlesen. */
object ConsentScreens {

    @Composable
    fun ConsentScreen(modifier: Modifier = Modifier, viewModel: BravoVioViewModel = hiltViewModel()) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so in
        // the background state keeps its last value.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Welcher Text gerade aus einer Datei eingelesen wird.
        val importTarget = remember { mutableStateOf<LegalDocumentType?>(null) }
        // uri is null when the user cancels the picker. In that case nothing is imported and
        // importTarget keeps the last type.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            val type = importTarget.value
            if (uri != null && type != null) viewModel.importBravoVio(uri, type)
        }
        Column(
            modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ScreenHeader("Rechtstexte", "AGB, Datenschutzerklärung und Impressum für deine Belege.")
            // The first commit's hint: the e-mail consent asked for at signing is logged.
            SignatureConsentContent(currentComposer, 0)
            // Each entry of drafts, split into type and document, gets its own card, in the order
            // drafts yields them.
            state.drafts.forEach { (type, document) ->
                val name = shortName(type)
                SectionCard(title = type.label) {
                    // A new updater is built for every change. Its code (0 here, 1 for the text
                    // below, 2 for the switch) picks the field of that type's draft.
                    OutlinedTextField(
                        value = document.title,
                        onValueChange = { LegalDocumentUpdater(viewModel, type, 0)(it) },
                        label = { Text("Titel ($name)") },
                    )
                    OutlinedTextField(
                        value = document.contentText,
                        onValueChange = { LegalDocumentUpdater(viewModel, type, 1)(it) },
                        label = { Text("Text ($name)") },
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("An Belege anhängen ($name)", Modifier.weight(1f))
                        Switch(
                            checked = document.isAttachedToDocuments,
                            onCheckedChange = { LegalDocumentUpdater(viewModel, type, 2)(it) },
                        )
                    }
                    // The type must be stored before launch because the result callback reads
                    // importTarget only when the result arrives. With several cards, the button
                    // pressed last decides which type the file is imported for.
                    OutlinedButton(onClick = {
                        importTarget.value = type
                        picker.launch(arrayOf("text/*", "application/pdf"))
                    }) { OpenFileButton(this, currentComposer, 0) }
                }
            }
            // A blank message takes no space.
            if (state.message.isNotBlank()) Text(state.message)
            Button(onClick = { viewModel.saveBravoVio() }) { Text("Rechtstexte speichern") }
        }
    }

    /** Die kompilierte Form, die ScreenContent aufruft: Modifier, ViewModel, Composer, changed. */
    @JvmStatic
    fun ConsentScreen(modifier: Modifier?, viewModel: BravoVioViewModel?, composer: Composer?, changed: Int) =
        ConsentScreen(modifier ?: Modifier, viewModel ?: hiltViewModel())

    /**
     * This when has no else, so a new LegalDocumentType entry stops this from compiling until it
     * gets a short name here.
     */
    private fun shortName(type: LegalDocumentType) = when (type) {
        LegalDocumentType.AGB -> "AGB"
        LegalDocumentType.DATENSCHUTZ -> "Datenschutz"
        LegalDocumentType.IMPRESSUM -> "Impressum"
    }
}
