/*
 * Marks a definition as deleted in the DAO with the current time, then updates the UI state so a
 * draft with the same uuid is dropped and a deletion message is shown.
 */
package app.formular

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import de.norvoto.pro.core.database.entity.FormDefinitionEntity

/** Setzt eine Vorlage als gelöscht und nimmt sie aus dem Entwurf, falls sie dort gerade bearbeitet wird. */
internal class MarkDefinitionDeletedAction(private val viewModel: FormViewModel, private val definition: FormDefinitionEntity, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.formDao.markDeleted(definition.uuid, System.currentTimeMillis())
        val current = viewModel.uiState.value
        // The state is read after markDeleted returns; if the draft has the deleted uuid, draft
        // becomes null and isNew false, while any other draft keeps both values unchanged.
        viewModel.uiState.value = current.copy(
            draft = current.draft?.takeIf { it.uuid != definition.uuid },
            isNew = current.isNew && current.draft?.uuid != definition.uuid,
            message = "Die Vorlage wurde gelöscht.",
        )
    }
}
