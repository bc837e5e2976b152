package app.articles.importer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.ArticleDao
import app.security.DeviceStore
import app.spreadsheet.ImportExportService
import de.norvoto.pro.core.database.entity.ArticleEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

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
            draft.value = articleDao.observeAllArticles().first().firstOrNull()
        }
    }

    /**
     * Six sources are split into two inner combines because the typed combine overloads take at
     * most five flows.
     */
    val uiState: StateFlow<ArtikelUiState> = combine(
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
        ArtikelUiState(
            articles = articles,
            allCount = allCount,
            draft = editor.draft,
            query = editor.query,
            message = editor.message,
            isNew = editor.isNew,
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = ArtikelUiState(emptyList(), 0, null, "", "", false),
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

}
