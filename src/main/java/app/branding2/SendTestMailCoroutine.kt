/*
 * Sends a test mail through MailSender using the SMTP entity from the UI state. It first picks a
 * recipient and checks that both a recipient and a host exist. While sending it sets
 * smtpTestRunning and a progress message, and afterwards shows the result.
 */
package app.branding2

import androidx.lifecycle.viewModelScope
import app.mail2.OutgoingMail
import kotlinx.coroutines.launch

/**
 * Sendet eine Testnachricht ueber die eingetragenen SMTP-Einstellungen.
 *
 * Die Empfaengeradresse kommt aus dem Eingabefeld, sonst aus dem Buero-Empfaenger der
 * Einstellungen und zuletzt aus der E-Mail-Adresse der Firma.
 *
 * Steht das Passwort-Feld leer, geht die Mail mit dem gespeicherten Schluessel.
 */
internal fun OnboardingViewModel.sendTestMail() {
    viewModelScope.launch {
        val mail = uiState.value.smtp ?: return@launch

        // The field wins, then officeRecipient, then the company email. For example, with a blank
        // field and a blank officeRecipient, the company address is used.
        val recipient = uiState.value.smtpTestRecipient.ifBlank {
            mail.officeRecipient.ifBlank { uiState.value.company?.email.orEmpty() }
        }
        if (recipient.isBlank()) {
            uiState.value = uiState.value.copy(
                error = "Ich brauche eine Empfängeradresse für die Testnachricht. Trage oben deine eigene Adresse ein."
            )
            return@launch
        }
        if (mail.host.isBlank()) {
            uiState.value = uiState.value.copy(error = "Trage zuerst die Server-Adresse deines E-Mail-Anbieters ein.")
            return@launch
        }

        uiState.value = uiState.value.copy(
            smtpTestRunning = true,
            message = "Die Testnachricht wird gesendet ...",
            error = ""
        )

        // An entered password is encrypted for this send only; the stored entity is not changed
        // here.
        val encrypted = if (!uiState.value.smtpPassword.isBlank()) {
            cryptoManager.encrypt(uiState.value.smtpPassword, "fieldservice_pro_smtp_key")
        } else {
            mail.encryptedPassword
        }

        val result = smtpMailer.send(
            config = mail.copy(encryptedPassword = encrypted),
            mail = OutgoingMail(
                recipient = recipient,
                subject = "Testnachricht von FieldService Pro",
                bodyText = "Diese Nachricht bestätigt, dass der E-Mail-Versand funktioniert."
            )
        )

        // On failure the result's message fills both message and error.
        uiState.value = uiState.value.copy(
            smtpTestRunning = false,
            message = if (result.success) {
                "Die Testnachricht ist bei $recipient angekommen."
            } else {
                result.message
            },
            error = if (result.success) "" else result.message
        )
    }
}
