/*
 * Saves the WebDAV settings from the current state through backupCenter and reports the result.
 */
package app.backup

import kotlinx.coroutines.flow.update

class WebDavSettingsSaver(private val viewModel: BackupViewModel) {

    suspend fun run() {
        // Reads the inputs before the busy update, so the values saved are the ones on screen.
        val current = viewModel.mutableState.value
        viewModel.mutableState.update { it.copy(isBusy = true, message = "") }
        val saved = with(current) { viewModel.backupCenter.saveWebDavSettings(webDav.url, webDav.userName, webDavPasswordInput, webDav.folder, webDav.enabled) }
        val message =
            if (saved.problems.isEmpty()) {
                "Die WebDAV-Einstellungen wurden gespeichert."
            } else {
                // The problems follow the success sentence, separated by spaces, so ["A","B"]
                // gives "…gespeichert. A B".
                saved.problems.joinToString(" ", prefix = "Die WebDAV-Einstellungen wurden gespeichert. ")
            }
        viewModel.mutableState.update {
            // Replaces the WebDAV state with the saved result and empties the password field.
            it.copy(isBusy = false, message = message, webDav = saved, webDavPasswordInput = "")
        }
    }
}
