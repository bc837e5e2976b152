/*
 * Builds a submission from the active definition and the current values, stamped with the current
 * time, and passes it to generatePdf together with the order id. Unlike submitting, it does not
 * check required fields first.
 */
package app.formular

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.channel.FieldValueMapper

/**
 * Erzeugt aus den aktuellen Werten eine Ausfüllung der aktiven Vorlage und die PDF dazu.
 */
internal class FillFormAction(private val viewModel: FormViewModel, private val orderId: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The state is read once, so every later step uses the definition and values from this
        // single snapshot.
        val state = viewModel.uiState.value
        val definition = state.activeDefinition
        if (definition == null) {
            viewModel.setText("Bitte zuerst eine Vorlage zum Ausfüllen auswählen.")
            return
        }
        val values = state.values
        val fieldValues = FieldValueMapper.toMap(definition.fields, values)
        val now = System.currentTimeMillis()
        val submission = viewModel.buildSubmission(definition, orderId, fieldValues, now)
        viewModel.generatePdf(definition, submission, orderId)
    }
}
