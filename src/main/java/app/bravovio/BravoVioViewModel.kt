/*
 * Keeps one editable legal-document draft per LegalDocumentType in a state flow and combines it
 * with a status message into uiState for the screen. On creation it loads every type from the DAO
 * and inserts a blank row for any type that is missing. importBravoVio reads a file and overwrites
 * the matching draft only in memory. saveBravoVio writes all drafts back with a new timestamp. An
 * import that finishes before the initial load has filled the map changes no draft and only sets
 * the message.
 */
package app.bravovio

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorMessages
import app.database.dao.LegalDocumentDao
import app.importer.DocumentReader
import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.LegalDocumentType
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class BravoVioViewModel(
    private val legalDocumentDao: LegalDocumentDao,
    private val importer: DocumentReader
) : ViewModel() {
    private val draftsFlow = MutableStateFlow<Map<LegalDocumentType, LegalDocumentEntity>>(emptyMap())
    private val messageFlow = MutableStateFlow("")
    /**
     * Returns the MutableStateFlow itself rather than a read-only view, so holders of this
     * property can also assign drafts.
     */
    val documents get() = draftsFlow

    /**
     * Emits again whenever either flow changes, keeps collecting for 5 seconds after the last
     * subscriber leaves, and starts with no drafts and an empty message.
     */
    val uiState: StateFlow<RechtstexteUiState> =
        combine(draftsFlow, messageFlow) { drafts, message -> RechtstexteUiState(drafts, message) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RechtstexteUiState(emptyMap(), ""))

    init {
        viewModelScope.launch {
            loadOrCreateDrafts()
        }
    }

    fun importBravoVio(uri: Uri, type: LegalDocumentType) {
        viewModelScope.launch {
            runCatching { importer.readFile(uri) }.onSuccess { imported ->
                val current = draftsFlow.value
                // Only a type already present in drafts is updated, and the change stays in memory
                // until saveBravoVio runs.
                current[type]?.let { draft ->
                    draftsFlow.value = current + (type to draft.copy(
                        title = imported.title,
                        contentText = imported.text,
                        sourceFileName = imported.fileName
                    ))
                }
                // This message is set even when the type was absent and no draft changed.
                messageFlow.value = "Eingelesen: ${imported.fileName}. Bitte speichern."
            }.onFailure { error ->
                messageFlow.value = ErrorMessages.withHint(error.message.orEmpty(), "Prüfe, ob du eine Textdatei mit den Rechtstexten gewählt hast, und lies sie danach erneut ein")
            }
        }
    }

    fun saveBravoVio() {
        viewModelScope.launch {
            val drafts = draftsFlow.value
            // Upserts run one after another in this coroutine, and the success message is set only
            // after all of them return; a throwing upsert stops the loop and leaves the message
            // unchanged.
            drafts.values.forEach { draft ->
                legalDocumentDao.upsert(draft.copy(updatedAt = System.currentTimeMillis()))
            }
            messageFlow.value = "Rechtstexte gespeichert."
        }
    }

    private suspend fun loadOrCreateDrafts() {
        val now = System.currentTimeMillis()
        // A linked map keeps the drafts in the declaration order of LegalDocumentType.entries.
        val result = linkedMapOf<LegalDocumentType, LegalDocumentEntity>()
        LegalDocumentType.entries.forEach { type ->
            val existing = legalDocumentDao.observeByType(type).first()
            // A missing type is inserted at once with its label as title and empty content, and
            // all rows created in one load share the same timestamp.
            val draft = existing ?: LegalDocumentEntity(
                uuid = Ids.newUuid(),
                documentType = type,
                title = type.label,
                contentText = "",
                updatedAt = now,
                originDeviceId = ""
            ).also { legalDocumentDao.upsert(it) }
            result[type] = draft
        }
        // The map is published only after every type has been read, so collectors never see a
        // partial set.
        draftsFlow.value = result
    }

}
