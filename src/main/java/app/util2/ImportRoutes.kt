package app.util2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.articles.importer.ArticleImportViewModel
import app.importer.ArticleFields
import app.importer.ImportFieldDefinition
import app.importer.ImportFlowState
import app.importer.ImportStep
import app.importer.IssueKind
import app.importer.OrderFields
import app.order.OrderImportService
import app.ui.components.SectionCard
import java.io.File
import kotlinx.coroutines.launch

/** Route "artikel-import": Artikel, Pauschalen und Stundensätze aus Excel oder CSV übernehmen. */
@Composable
fun ArticleImportRoute(viewModel: ArticleImportViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val notice by viewModel.notice.collectAsState()
    ImportFlowScreen(
        "Artikel importieren", state, notice, ArticleFields.articleFields,
        viewModel::onFilePicked, viewModel::check, viewModel::importArticles, viewModel::backToMapping,
        viewModel::reset, viewModel::createTemplate,
    )
}

/** Route "tagesauftrag-import": die Aufträge des Tages aus Excel oder CSV anlegen. */
@Composable
fun OrderImportRoute(viewModel: OrderImportService = hiltViewModel()) {
    val state by viewModel.statusFlow.collectAsState()
    val notice by viewModel.searchResults.collectAsState()
    ImportFlowScreen(
        "Tagesaufträge importieren", state, notice, OrderFields.orderFields,
        viewModel::openFile, viewModel::check, viewModel::importOrders, viewModel::backToMapping,
        viewModel::reset, viewModel::createTemplate,
    )
}

/** Die Schritte Datei wählen, Spalten zuordnen, Prüfen und Ergebnis mit Knöpfen in Klartext. */
@Composable
private fun ImportFlowScreen(
    title: String,
    state: ImportFlowState,
    notice: String,
    fieldList: List<*>,
    onFilePicked: (Uri) -> Unit,
    onCheck: () -> Unit,
    onImport: () -> Unit,
    onBackToMapping: () -> Unit,
    onReset: () -> Unit,
    onCreateTemplate: suspend () -> File?,
) {
    val scope = rememberCoroutineScope()
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> if (uri != null) onFilePicked(uri) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title)
        if (notice.isNotBlank()) Text(notice)
        if (state.errorText.isNotBlank()) Text(state.errorText)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { picker.launch(arrayOf("*/*")) }) { Text("Datei wählen") }
            OutlinedButton(onClick = { scope.launch { onCreateTemplate() } }) { Text("Vorlage herunterladen") }
        }
        val sheet = state.sheet
        if (sheet != null && state.step == ImportStep.MAPPING) {
            SectionCard(title = "Spalten zuordnen", subtitle = "${state.fileName}: ${sheet.rows.size} Zeilen") {
                fieldList.filterIsInstance<ImportFieldDefinition>().forEach { field ->
                    Text(field.label + ": " + (state.mapping.assignments[field.key] ?: "(keine Spalte)"))
                }
            }
            Button(onClick = onCheck) { Text("Prüfen") }
        }
        val summary = state.summary
        if (summary != null && state.step == ImportStep.CHECK) {
            SectionCard(title = "Prüfung", subtitle = "${summary.imported} von ${summary.totalRows} Zeilen können übernommen werden.") {
                state.issues.forEach { issue ->
                    Text("Zeile ${issue.rowNumber} (${if (issue.kind == IssueKind.ERROR) "Fehler" else "Dublette"}): ${issue.reason}")
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onImport, enabled = summary.imported > 0) { Text("Importieren") }
                OutlinedButton(onClick = onBackToMapping) { Text("Zurück zur Zuordnung") }
            }
        }
        if (state.step == ImportStep.RESULT) {
            Text(state.message)
            summary?.let { Text(it.summaryMessage()) }
            Button(onClick = onReset) { Text("Neuer Import") }
        }
    }
}

/** The compiled form the route table (ScreenContent case 10) calls: modifier, view model, composer, changed. */
fun ArticleImportRoute(modifier: Modifier?, viewModel: ArticleImportViewModel?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    ArticleImportRoute(viewModel ?: hiltViewModel<ArticleImportViewModel>())

/** The compiled form the route table (ScreenContent case 11) calls: modifier, view model, composer, changed. */
fun OrderImportRoute(modifier: Modifier?, viewModel: OrderImportService?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    OrderImportRoute(viewModel ?: hiltViewModel<OrderImportService>())
