/*
 * Reads the stored definitions once, encodes them into a bundle and writes it on the IO
 * dispatcher, then reports the outcome through the view model's text message. The override taking
 * a CoroutineScope ignores the scope and delegates to the plain invoke. An empty list stops before
 * any encoding, and failures while encoding or writing become a message with a hint.
 */
package app.formular

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.errors.ErrorMessages
import de.norvoto.pro.core.formular.FormBundleCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Exportiert alle gespeicherten Vorlagen als Formular-Bundle und meldet den Namen der erzeugten Datei.
 */
internal class ExportFormsAction(private val viewModel: FormViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // first() takes only the current emission of the observed list, so the action ends instead
        // of collecting later changes.
        val definitions = viewModel.formDao.observeAll().first()
        if (definitions.isEmpty()) {
            viewModel.setText("Es gibt noch keine Vorlage zum Exportieren.")
            return
        }
        // Encoding and writing share one runCatching, so an exception from either ends in
        // onFailure, and the file name returned by writeFormExport becomes the success value.
        runCatching {
            val json = FormBundleCodec.encodeExports(definitions)
            withContext(Dispatchers.IO) { viewModel.writeFormExport(json) }
        }.onSuccess { fileName ->
            viewModel.setText("Die Vorlagen wurden als \"$fileName\" exportiert.")
        }.onFailure { cause ->
            viewModel.setText(ErrorMessages.withHint(cause.message.orEmpty(), "Prüfe, ob die Vorlage Fehler enthält, und exportiere danach erneut"))
        }
    }
}
