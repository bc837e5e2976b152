/*
 * Renders the article editing screen. ArticleEditScreen collects the list view model's UI state
 * and notice flow and keeps the three price text fields tied to the edited article. It forwards
 * scanned codes from the saved state handle to the view model and draws FormPageContent inside
 * EditDialog for the ARTICLES area, so saving works only while that area is unlocked.
 * rememberTemplateExport returns a stable click action that launches ShareTemplateJob with the
 * newest template and message callbacks.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import app.articles.importer.ArticleListViewModel
import app.auth.AreaType
import app.format.Formats.formatTrimmed as formatDecimal
import app.forms2.FormPageContent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.forms3.ShareTemplateJob
import java.io.File
import kotlinx.coroutines.launch

/**
 * Article master data screen: edits the selected article inside the area-guarded [EditDialog]
 * and picks up scanned codes from [savedStateHandle].
 */
@Composable
fun ArticleEditScreen(
    savedStateHandle: SavedStateHandle,
    onOpenImport: () -> Unit,
    onOpenScanner: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ArticleListViewModel = hiltViewModel(),
) {
    // uiState and query are passed on as State objects, so FormPageContent reads their current
    // values itself.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val query = viewModel.notice.collectAsStateWithLifecycle()
    val editing = uiState.value.editing

    // Price fields are re-initialised whenever another article is selected.
    val netPrice = remember(editing?.uuid) {
        // Keyed on the uuid, so user edits survive recomposition but are replaced when another
        // article is chosen. With no article selected, the field starts empty.
        mutableStateOf(editing?.let { formatDecimal(it.netPrice) } ?: "")
    }
    val purchasePrice = remember(editing?.uuid) {
        mutableStateOf(editing?.let { formatDecimal(it.purchasePrice) } ?: "")
    }
    val vatRate = remember(editing?.uuid) {
        // Unlike the other prices, the VAT field starts at "19.0" when no article is being edited.
        mutableStateOf(editing?.let { formatDecimal(it.vatRate) } ?: "19.0")
    }

    // Null until something is stored under "barcode_result" in this handle.
    val scannedCode = savedStateHandle.getStateFlow<String?>("barcode_result", null).collectAsStateWithLifecycle()
    // Keyed on the code itself, so scanning the same code twice in a row does not call
    // onScannedCode again. Null or blank values are skipped.
    LaunchedEffect(scannedCode.value) {
        val code = scannedCode.value
        if (!code.isNullOrBlank()) {
            viewModel.onScannedCode(code)
        }
    }

    // The resulting action reaches the form as downloadTemplate, and any failure text goes to
    // setTemplateMessage.
    val downloadTemplate = rememberTemplateExport(
        viewModel::createTemplate,
        "Mustervorlage f\u00fcr den Artikelstamm",
        viewModel::setTemplateMessage,
    )

    // Saving needs a selected article with a non-blank name, so a name of "  " keeps the button
    // disabled.
    EditDialog(
        area = AreaType.ARTICLES,
        title = "Artikel",
        description = "Material, Pauschalen und Stundens\u00e4tze. Die Preise werden netto eingetragen.",
        modifier = modifier,
        onSave = { viewModel.saveArticle() },
        saveEnabled = editing != null && !editing.name.isBlank(),
        saveLabel = "Artikel speichern",
        message = uiState.value.message,
    ) {
        FormPageContent(
            editing,
            uiState,
            viewModel,
            onOpenImport,
            downloadTemplate,
            query,
            netPrice,
            purchasePrice,
            vatRate,
            onOpenScanner,
        ).invoke(currentComposer, 0)
    }
}

/**
 * The action of a "Mustervorlage" button: [createTemplate] writes the file, which is then offered in
 * the share sheet under [templateName]; problems go to [onMessage].
 */
@Composable
fun rememberTemplateExport(
    createTemplate: suspend () -> File?,
    templateName: String,
    onMessage: (String) -> Unit,
): () -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Always the latest callbacks, so the remembered action never calls an old view model.
    val templateState = remember { mutableStateOf(createTemplate) }.apply { value = createTemplate }
    val messageState = remember { mutableStateOf(onMessage) }.apply { value = onMessage }
    // The launcher's result callback is empty, so the outcome of the share activity is ignored.
    val sender = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // Rebuilt only when templateName changes. The lambda still sees fresh callbacks because it
    // reads them through the state holders rather than capturing them directly.
    return remember(templateName) {
        { scope.launch { ShareTemplateJob(templateState, messageState, sender, context, templateName) } }
    }
}
