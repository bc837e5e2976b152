package app.articles.importer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.ArticleDao
import app.export.sheets.SheetLambda
import app.security.DeviceStore
import app.spreadsheet.ExcelTemplate
import app.spreadsheet.ImportExportService
import de.norvoto.pro.core.database.entity.ArticleEntity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Steuert Liste und Bearbeitung der Artikel. Der gerade offene Artikel wird als
 * Entwurf im [draft]-Flow gehalten.
 */
class ArticleListViewModel(
    internal val articleDao: ArticleDao,
    // Liefert die Geräte-ID für neue Datensätze.
    internal val deviceIdentity: DeviceStore,
    internal val templateProvider: ImportExportService,
) : ViewModel() {
    internal val draft = MutableStateFlow<ArticleEntity?>(null)
    internal val query = MutableStateFlow("")
    internal val message = MutableStateFlow("")

    internal val isNew = MutableStateFlow(false)

    private val _notice = MutableStateFlow("")
    val notice: StateFlow<String> = _notice.asStateFlow()

    init {
        // Beim Start den ersten vorhandenen Artikel als Entwurf vorbelegen.
        viewModelScope.launch {
            // Only the first emission is taken; later list changes never replace the draft. With
            // no articles the draft stays null.
            // A draft opened in the meantime ("Neuer Artikel") is kept.
            draft.compareAndSet(null, articleDao.observeAllArticles().first().firstOrNull())
        }
    }

    /**
     * Six sources are split into two inner combines because the typed combine overloads take at
     * most five flows.
     */
    val uiState: StateFlow<ArticleUiState> = combine(
        combine(
            articleDao.observeAllArticles(),
            articleDao.observeArticleCount(),
        ) { articles, allCount ->
            articles to allCount
        },
        combine(draft, query, message, isNew) { draftValue, queryValue, messageValue, isNewValue ->
            DraftState(draftValue, queryValue, messageValue, isNewValue)
        },
    ) { (articles, allCount), editor ->
        ArticleUiState(
            // Die Suche trifft Bezeichnung, Artikelnummer und Beschreibung, ohne Groß-/Kleinschreibung.
            articles = articles.filter { a ->
                listOf(a.name, a.articleNumber, a.description).any { it.contains(editor.query.trim(), ignoreCase = true) }
            },
            allCount = allCount,
            editing = editor.draft,
            query = editor.query,
            message = editor.message,
            isNewArticle = editor.isNew,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = ArticleUiState(emptyList(), 0, null, "", "", false),
    )

    // Vorgeschlagene Artikel-Nummer: die erste ab ART-1000, die unter den nicht
    // gelöschten Artikeln noch frei ist (höchstens ART-9999).
    internal suspend fun nextArticleNumber(): String {
        // Numbers 1000 through 9998 are checked in order, one DAO query each; when none is free,
        // the loop ends at 9999 and that number is returned.
        var n = 1000
        while (n < 9999) {
            // A count of zero or less means the number is free.
            if (articleDao.countByArticleNumber("ART-$n") <= 0) break
            n++
        }
        return "ART-$n"
    }

    // Die Namen, unter denen Oberfläche und Rückrufe dieselben Zustände lesen und setzen.
    internal val templateService get() = templateProvider
    // Hinweise zur Mustervorlage stehen unter den Vorlagen-Knöpfen.
    internal val statusMessage get() = _notice
    internal val searchQuery get() = query

    fun setQuery(text: String) {
        query.value = text
    }

    fun setTemplateMessage(text: String) {
        _notice.value = text
    }

    fun createDraft() {
        viewModelScope.launch { createDraftJob(this@ArticleListViewModel) }
    }

    /** Öffnet [article] im Editor. */
    fun editArticle(article: ArticleEntity) {
        draft.value = article
        isNew.value = false
        message.value = ""
    }

    fun saveArticle() {
        viewModelScope.launch { saveArticleJob(this@ArticleListViewModel) }
    }

    fun deactivateArticle(article: ArticleEntity) {
        viewModelScope.launch { deactivateArticleJob(this@ArticleListViewModel, article) }
    }

    /**
     * Ein gescannter oder eingetragener Code: ein Artikel mit diesem Barcode wird geöffnet, sonst
     * bekommt der offene Entwurf den Code.
     */
    fun onScannedCode(code: String) {
        viewModelScope.launch {
            val found = withContext(Dispatchers.IO) { articleDao.findByBarcode(code) }
            val open = draft.value
            when {
                found != null -> {
                    editArticle(found)
                    message.value = "Artikel zum Code $code geöffnet."
                }
                open != null -> {
                    draft.value = open.copy(barcode = code)
                    message.value = "Code $code übernommen. Bitte den Artikel speichern."
                }
                else -> message.value = "Zum Code $code wurde kein Artikel gefunden."
            }
        }
    }

    /** Schreibt die Mustervorlage FieldService-Artikelstamm-Vorlage.xlsx in den Export-Ordner. */
    suspend fun createTemplate(): File? = withContext(Dispatchers.IO) {
        runCatching {
            val file = File(templateService.storage.exportDirectory(), "FieldService-Artikelstamm-Vorlage.xlsx")
            ExcelTemplate.writeWorkbook(file, SheetLambda(templateService.writer, 19))
            file
        }.onFailure { statusMessage.value = "Die Mustervorlage konnte nicht erzeugt werden: " + (it.message ?: "") }
            .getOrNull()
    }
}
