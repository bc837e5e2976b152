/*
 * Copies an image picked by content URI into the app as the company logo. It reads the bytes on
 * the IO dispatcher and rejects unreadable, empty or oversized input with an error in the shared
 * UI state. Otherwise it stores the bytes and records the file's absolute path on both the company
 * and the UI state.
 */
package app.branding2

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ImportLogo(private val scope: OnboardingViewModel) {


    /**
     * Übernimmt ein Bild aus der Galerie als Firmenlogo (höchstens 512 KB).
     */
    internal suspend fun importLogo(uri: Uri) {
        // Any exception while opening or reading becomes null, as does a null stream, so both end
        // in the unreadable branch below.
        val bytes = withContext(Dispatchers.IO) {
            runCatching {
                scope.context.contentResolver.openInputStream(uri)?.use { stream -> stream.readBytes() }
            }.getOrNull()
        }
        if (bytes == null || bytes.isEmpty()) {
            scope.uiState.value = scope.uiState.value.copy(
                error = "Das Bild konnte nicht gelesen werden. Bitte wähle ein Bild aus der Galerie aus."
            )
            return
        }
        // The limit is 524288 bytes, and the size is shown in whole KB, so 600000 bytes shows as
        // 585 KB.
        if (bytes.size > 512 * 1024) {
            scope.uiState.value = scope.uiState.value.copy(
                error = "Das Logo ist zu groß. Erlaubt sind höchstens 512 KB, dein Bild hat ${bytes.size / 1024} KB."
            )
            return
        }
        val targetFile: File = withContext(Dispatchers.IO) { scope.storeLogo(bytes) }
        scope.updateCompany { it.copy(logoPath = targetFile.absolutePath) }
        scope.uiState.value = scope.uiState.value.copy(
            logoPath = targetFile.absolutePath,
            message = "Das Logo ist übernommen. Tippe auf „Weiter“, um es zu speichern.",
            error = ""
        )
    }

}
