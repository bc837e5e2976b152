/*
 * Decodes the file bytes with the PIN, hands the payload to the importer, and reports through the
 * view model's state which step failed or that both succeeded. Each step has its own catch that
 * sets an error FeedbackState and returns, so provisioning runs only on a file that decoded.
 */
package app.provisioning.ui

import app.errors.ErrorMessages
import app.provisioning.ImportError
import app.provisioning.ImportException
import de.norvoto.pro.core.provisioning.ProvisioningFileCodec

// Liest die Konfigurationsdatei mit der PIN und übernimmt ihren Inhalt auf dem
// Gerät.
class ImportConfigAction(
    private val data: ByteArray,
    private val pin: String,
    private val service: MailSettingsViewModel
) {

    suspend fun execute() {
        val payload = try {
            ProvisioningFileCodec.readPayload(pin, data)
        } catch (error: ImportException) {
            // ImportException is caught before the general Exception handler so that its error
            // code maps to a fixed text. The when also covers null, so an ImportException without
            // a code still gets a generic message.
            service.smtpFormState.value = FeedbackState(
                error = when (error.error) {
                    ImportError.WRONG_PIN -> "Die PIN stimmt nicht oder die Datei wurde verändert."
                    ImportError.CORRUPT_FILE -> "Die Datei ist beschädigt und kann nicht gelesen werden."
                    ImportError.NEWER_VERSION -> "Die Datei stammt aus einer neueren Version der App. Bitte aktualisieren."
                    ImportError.INVALID_PIN -> "Die eingegebene PIN ist unbrauchbar (mindestens 4 Ziffern)."
                    null -> "Die Datei konnte nicht gelesen werden."
                }
            )
            return
        } catch (error: Exception) {
            // Any other exception from reading shows its own message, or an empty string if it has
            // none, followed by a hint to check the file and PIN.
            service.smtpFormState.value = FeedbackState(
                error = ErrorMessages.withHint(
                    error.message.orEmpty(),
                    "Prüfe, ob du die richtige Datei gewählt und die richtige PIN eingegeben hast, und versuche es erneut"
                )
            )
            return
        }

        val summary = try {
            // This catch takes any Throwable, and a failure here leaves the earlier selection and
            // search states untouched.
            service.configImporter.provision(payload)
        } catch (error: Throwable) {
            service.smtpFormState.value = FeedbackState(
                error = ErrorMessages.withHint(
                    error.message.orEmpty(),
                    "Prüfe, ob die Datei zu dieser Firma gehört, und importiere sie danach erneut"
                )
            )
            return
        }

        // Stores the summary here and clears selectedUserState and searchTextState, replacing the
        // file and token prefix that CreateConfigFileAction sets after an export.
        service.selectedOrderState.value = summary
        service.selectedUserState.value = null
        service.searchTextState.value = ""
        // A new FeedbackState also resets isBusy and clears any earlier error text.
        service.smtpFormState.value = FeedbackState(
            message = "Die Konfiguration wurde übernommen."
        )
    }
}
