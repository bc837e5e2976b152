/*
 * Builds a technician provisioning payload from the form, has the exporter write it as a file
 * encrypted with the PIN, and reports the outcome through the view model's state holders. A
 * failure in either step sets only an error FeedbackState.
 */
package app.provisioning.ui

import app.errors.ErrorMessages
import app.security.TokenUtils
import de.norvoto.pro.core.database.model.UserRole
import de.norvoto.pro.core.provisioning.ProvisioningPayload
import de.norvoto.pro.core.provisioning.TargetUserPayload
import java.io.File
import java.util.Locale

// Erstellt aus den Formulareingaben eine verschlüsselte Konfigurationsdatei und
// meldet Ergebnis oder Fehler über den Zustand des ViewModels zurück.
class CreateConfigFileAction(private val state: FormState, private val service: MailSettingsViewModel) {
    suspend fun execute() {
        // Payload building and file writing share one try, so a throw from either step leaves the
        // selection and search states unchanged.
        val (exportFile, syncToken) = try {
            // Role is fixed to TECHNICIAN. The prefix is trimmed and upper-cased with Locale.ROOT,
            // so " ab1 " becomes "AB1" on any device locale.
            val payload: ProvisioningPayload = service.configExporter.buildPayload(
                state.options,
                TargetUserPayload(
                    displayName = state.displayName.trim(),
                    role = UserRole.TECHNICIAN,
                    employeePrefix = state.employeePrefix.trim().uppercase(Locale.ROOT),
                    pin = state.pin
                )
            )

            // The file base name comes from the untrimmed displayName, while the payload gets the
            // trimmed one.
            val file: File = service.configExporter.writeEncryptedConfig(
                payload = payload,
                pin = state.pin,
                fileBaseName = service.makeConfigFileName(state.displayName)
            )
            file to payload.syncToken
        } catch (error: Throwable) {
            service.smtpFormState.value = FeedbackState(
                error = ErrorMessages.withHint(
                    error.message.orEmpty(),
                    "Prüfe, ob die Mitarbeiterdaten vollständig sind, und tippe dann erneut auf „Konfigurationsdatei erstellen“"
                )
            )
            return
        }

        service.selectedUserState.value = exportFile
        // A blank token leaves an empty hint. Otherwise only the TokenUtils prefix is stored,
        // never the full token.
        service.searchTextState.value = if (syncToken.isBlank()) "" else TokenUtils.tokenPrefix(syncToken)
        // Cleared so that a summary stored here by ImportConfigAction does not stay beside the new
        // export.
        service.selectedOrderState.value = null
        service.smtpFormState.value = FeedbackState(
            message = "Die Konfigurationsdatei wurde erstellt: ${exportFile.name}"
        )
    }
}
