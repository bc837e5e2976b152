/*
 * Loads the handbook file on the V6.d_2.b context, then passes it to the sharer as text/html with
 * its title and chooser text, or sets messageState to an error message when loading returns null.
 */
package app.issues

import kotlinx.coroutines.withContext

import androidx.compose.runtime.b0_2

import app.storage.FileStorage

import java.io.File

class ManualShareAction(
    val fileSharer: (File, String, String, String) -> Unit,
    val repository: FileStorage,
    val messageState: b0_2<String?>,
) {

    suspend fun share() {
        val document = withContext(V6.d_2.b) {
            val manualFileLoader = ManualFileLoader(repository)
            manualFileLoader.load()
        }

        if (document == null) {
            messageState.value = "Das Handbuch konnte nicht gespeichert werden."
        } else {
            fileSharer.invoke(document, "text/html", "Benutzerhandbuch", "Benutzerhandbuch teilen")
        }
    }
}
