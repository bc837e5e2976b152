package app.articles.importer

import androidx.lifecycle.ViewModel
import app.database.dao.ArticleDao
import app.fields.FieldHolder
import app.importer.ArticleFields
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
     * Built over the same field list that PriceTable parses against, so the holder and the parsed
     * table share one set of fields.
     */
    val stateHolder = FieldHolder(ArticleFields.articleFields)

    val selection = MutableStateFlow<Any?>(null)

    /**
     * The holder's own state is exposed directly rather than copied into a separate flow.
     */
    val uiState = stateHolder.state

    private val _notice = MutableStateFlow("")
    val notice: StateFlow<String> = _notice.asStateFlow()
}
