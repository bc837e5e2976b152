/*
 * Drives the spreadsheet import of articles through the step, sheet and mapping state held in one
 * FieldHolder built from the article field definitions. Picking a file loads and previews the
 * sheet. check() confirms that every required field has a column before it starts the row
 * validation. importArticles() then stores whatever plan is currently in draft. The exposed
 * aliases return the same flow objects, and createTemplate reports its outcome through notice.
 */
package app.articles.importer

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.importer.ArticleImportPlan
import app.importer.ColumnMapping
import app.importer.ImportStep
import app.spreadsheet.ExcelTemplate
import java.io.File
import kotlinx.coroutines.launch
import app.database.dao.ArticleDao
import app.fields.FieldHolder
import app.importer.ArticleFields
import app.importer.ImportFieldDefinition
import app.security.DeviceStore
import app.spreadsheet.ImportExportService
import app.spreadsheet.UriDocumentReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** ViewModel der Artikel-Übernahme. */
class ArticleImportViewModel(
    internal val articleDao: ArticleDao,
    // Liest den tatsächlichen Dateinamen des gewählten Uri (für die Vorschau).
    internal val fileReader: UriDocumentReader,
    internal val templateProvider: ImportExportService,
    // Liefert die Geräte-ID für neue Datensätze.
    internal val deviceIdentity: DeviceStore,
) : ViewModel() {
    /**
     * All import steps read and write this one holder, and uiState is simply its state flow.
     */
    val stateHolder = FieldHolder(ArticleFields.articleFields)

    val selection = MutableStateFlow<Any?>(null)

    val uiState = stateHolder.state

    /**
     * Starts empty and changes only through setTemplateMessage, statusMessage or createTemplate.
     */
    private val _notice = MutableStateFlow("")
    val notice: StateFlow<String> = _notice.asStateFlow()

    /** Der geprüfte Plan, den [importArticles] übernimmt. */
    internal val draft = MutableStateFlow<ArticleImportPlan?>(null)

    // Die Namen, unter denen Oberfläche und Rückrufe dieselben Zustände lesen.
    val mappingState get() = stateHolder
    @JvmField val draftState = uiState
    @JvmField val queryState = notice
    /**
     * Exposes the mutable backing flow, so writing through it changes what notice emits.
     */
    internal val statusMessage get() = _notice
    internal val templateService get() = templateProvider

    /**
     * readPriceTableJob resets the holder first, so a new pick discards the previous sheet and
     * mapping.
     */
    fun onFilePicked(uri: Uri) {
        viewModelScope.launch { readPriceTableJob(this@ArticleImportViewModel, uri) }
    }

    fun setMapping(mapping: ColumnMapping) = stateHolder.setMapping(mapping)

    /** Prüft alle Zeilen mit der gewählten Zuordnung; ohne Pflichtspalte nur ein Hinweis. */
    fun check() {
        // With no sheet loaded yet, check does nothing and shows no error.
        val state = uiState.value
        val sheet = state.sheet ?: return
        // Collects every required field that has no column; with two missing fields, both labels
        // appear separated by ", " in one message.
        val missing = state.mapping.findUnmappedRequired(ArticleFields.articleFields as List<ImportFieldDefinition>)
        if (missing.isNotEmpty()) {
            stateHolder.showError("Bitte ordne zuerst eine Spalte zu: " + missing.joinToString { it.label })
            return
        }
        // Validation runs in the background and starts only after the mapping check passes.
        viewModelScope.launch { validateImportRows(this@ArticleImportViewModel, sheet) }
    }

    fun importArticles() {
        // Without a checked plan in draft, the call is ignored.
        val plan = draft.value ?: return
        viewModelScope.launch { importArticlesJob(plan, this@ArticleImportViewModel) }
    }

    fun backToMapping() = stateHolder.goTo(ImportStep.MAPPING)

    fun backToPreview() = stateHolder.goTo(ImportStep.CHECK)

    fun reset() {
        // The plan is cleared before the holder resets, so importArticles cannot pick up an old
        // plan afterwards.
        draft.value = null
        stateHolder.reset()
    }

    fun setTemplateMessage(text: String) {
        _notice.value = text
    }

    /** Schreibt die Mustervorlage FieldService-Artikelstamm-Vorlage.xlsx in den Export-Ordner. */
    suspend fun createTemplate(): File? = runCatching {
        // The file name is fixed, so every call targets the same path in the export directory.
        val file = File(templateProvider.storage.exportDirectory(), "FieldService-Artikelstamm-Vorlage.xlsx")
        ExcelTemplate.writeWorkbook(file, templateProvider.writer::writeArticleTemplate)
        file
    }.onFailure { _notice.value = "Die Mustervorlage konnte nicht erzeugt werden: " + (it.message ?: "") }
        .onSuccess { _notice.value = "Die Vorlage wurde gespeichert: ${it.name}" }
        .getOrNull()
}
