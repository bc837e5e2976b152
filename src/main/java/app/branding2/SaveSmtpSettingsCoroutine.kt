package app.branding2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Speichert die SMTP-Einstellungen.
 *
 * Ohne eingetragene Server-Adresse wird nicht gespeichert, stattdessen sagt die App,
 * was noch fehlt.
 *
 * Beim Passwort behaelt ein leeres Feld den alten Schluessel.
 */
internal fun OnboardingViewModel.saveSmtpSettings() {
    viewModelScope.launch {
        // Before the initial load has filled in the configuration, this silently does nothing and
        // shows no message.
        val mail = uiState.value.smtp ?: return@launch
        if (mail.host.isBlank()) {
            uiState.value = uiState.value.copy(
                error = "Ohne Server-Adresse kann ich die Einstellungen nicht speichern. " +
                    "Trage die Adresse deines E-Mail-Anbieters ein."
            )
            return@launch
        }

        // A blank password field keeps the stored ciphertext. Any other input is encrypted again
        // under the same key alias.
        val encrypted = if (!uiState.value.smtpPassword.isBlank()) {
            cryptoManager.encrypt(uiState.value.smtpPassword, "fieldservice_pro_smtp_key")
        } else {
            mail.encryptedPassword
        }

        // Every save sets updatedAt to the current time.
        smtpConfigDao.insertSmtpConfig(
            mail.copy(
                encryptedPassword = encrypted,
                updatedAt = System.currentTimeMillis()
            )
        )

        uiState.value = uiState.value.copy(
            // Die Anzeige erhaelt nie den gespeicherten Schluessel zurueck.
            smtpPassword = "",
            message = "Die E-Mail-Einstellungen sind gespeichert."
        )
    }
}
