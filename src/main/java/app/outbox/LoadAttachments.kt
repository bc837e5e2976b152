/*
 * Reads attachment metadata on the IO dispatcher, then replaces the whole attachment list in the
 * outbox state.
 */
package app.outbox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Lädt die Anhänge aus den Dateipfaden.
 */
internal suspend fun OutboxViewModel.loadAttachments(paths: List<String>) {
    val files = withContext(Dispatchers.IO) { readAttachments(paths) }
    outboxState.value = outboxState.value.copy(attachments = files)
}
