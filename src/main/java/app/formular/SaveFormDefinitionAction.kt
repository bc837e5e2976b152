/*
 * Saves the draft from the UI state: with no draft it returns silently, a blank name shows a
 * prompt, and otherwise the draft gets a new updatedAt, is upserted, and replaces the state's
 * draft with isNew cleared.
 */
package app.formular

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Speichert die aktuelle Vorlage mit neuem Änderungszeitstempel; ohne Namen wird nicht gespeichert.
 */
internal class SaveFormDefinitionAction(private val viewModel: FormViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val draft = viewModel.uiState.value.draft ?: return
        // isBlank also rejects names made only of whitespace, such as "   ".
        if (draft.name.isBlank()) {
            viewModel.setText("Bitte einen Namen eingeben.")
            return
        }
        val saved = draft.copy(updatedAt = System.currentTimeMillis())
        viewModel.formDao.upsertDefinition(saved)
        // The state is read again after the upsert, so other fields changed meanwhile are kept and
        // only the draft, isNew and message are replaced.
        viewModel.uiState.value = viewModel.uiState.value.copy(draft = saved, isNew = false, message = "Formularvorlage gespeichert.")
    }
}
