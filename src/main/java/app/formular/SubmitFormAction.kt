package app.formular

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.channel.FieldValueMapper
import form.item.FormValueCodec

/**
 * Prüft die Pflichtfelder der aktiven Vorlage und speichert die Ausfüllung.
 */
internal class SubmitFormAction(private val viewModel: FormViewModel, private val orderId: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val state = viewModel.uiState.value
        val definition = state.activeDefinition
        if (definition == null) {
            viewModel.setText("Bitte zuerst eine Vorlage zum Ausfüllen auswählen.")
            return
        }
        val values = state.values
        val missingFields = FormValueCodec.validateRequired(definition.fields, values)
        if (missingFields.isNotEmpty()) {
            // Only the text for the first missing field is shown. Nothing is stored until every
            // required field is filled.
            viewModel.setText(missingFields.first())
            return
        }
        val fieldValues = FieldValueMapper.toMap(definition.fields, values)
        val now = System.currentTimeMillis()
        val submission = viewModel.buildSubmission(definition, orderId, fieldValues, now)
        viewModel.formDao.upsertSubmissionDurably(submission)
        // The values in state are replaced by the mapped fieldValues only after the upsert has
        // returned, and only if they were not edited in the meantime.
        val current = viewModel.uiState.value
        viewModel.uiState.value = if (current.values == values) {
            current.copy(values = fieldValues, message = "Ausfüllung gespeichert.")
        } else {
            current.copy(message = "Ausfüllung gespeichert.")
        }
    }
}
