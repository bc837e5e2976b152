/*
 * Reads an image picked by URI and rejects it when it is unreadable, empty or larger than 524288
 * bytes. Otherwise the owner writes it to a file, and the in-memory company draft points its
 * logoPath at that file. Nothing is persisted here, so the user is asked to save again.
 */
package app.branding

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoUploadAction(
    private val owner: CompanyViewModel,
    private val logoUri: Uri,
) {
    private val context: Context get() = owner.context
    private val state get() = owner._companyState
    private val message get() = owner._message

    suspend fun execute() {
        // Runs on the IO dispatcher. A null stream and any exception thrown while opening or
        // reading both end up as null.
        val bytes = withContext(Dispatchers.IO) { runCatching { context.contentResolver.openInputStream(logoUri)?.use { it.readBytes() } }.getOrNull() }
        if (bytes == null || bytes.isEmpty()) {
            message.value = "Das Logo konnte nicht gelesen werden."
            return
        }
        // Logos are limited to 512 KB.
        if (bytes.size > 524288) {
            // The KB figure uses integer division, so 600000 bytes is reported as 585 KB.
            message.value = "Das Logo ist zu groß. Erlaubt sind höchstens 512 KB, genommen wurden ${bytes.size / 1024} KB."
            return
        }

        val file = withContext(Dispatchers.IO) { owner.writeLogoBytes(bytes) }
        // When no company is loaded, the state stays null and the written file is not referenced,
        // although the success message is still shown.
        state.value = state.value?.copy(
            logoPath = file.absolutePath,
            logoUpdatedAt = System.currentTimeMillis(),
        )
        message.value = "Das Logo wurde übernommen. Bitte noch einmal speichern."
    }
}
