/*
 * Finds the definition that a stored submission refers to among the current definitions and
 * regenerates its PDF with the submission's own order id, reporting a message when no matching
 * definition exists.
 */
package app.formular

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import de.norvoto.pro.core.database.entity.FormSubmissionEntity
import kotlinx.coroutines.flow.first

/** Erzeugt für eine Ausfüllung die PDF aus der dazugehörigen Vorlage neu; meldet, wenn die Vorlage fehlt. */
internal class ResubmitSubmissionAction(private val viewModel: FormViewModel, private val submission: FormSubmissionEntity, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The lookup scans only the first emission of observeAll and matches the uuid against
        // formDefinitionId; find returns the first match.
        val definition = viewModel.formDao.observeAll().first().find { it.uuid == submission.formDefinitionId }
        if (definition == null) {
            viewModel.setText("Die Vorlage dieser Ausfüllung gibt es nicht mehr.")
            return
        }
        viewModel.generatePdf(definition, submission, submission.orderId)
    }
}
