/*
 * Sends a test message with the SMTP settings being edited, without saving them first. It picks a
 * recipient, checks the host and marks the state busy. It sends with a password encrypted from the
 * input if one was typed, then records the result in the stored configuration and in the draft.
 */
package app.outbox

import app.mail2.OutgoingMail

internal suspend fun OutboxViewModel.sendTestEmail() {
    val s = smtpConfigState.value
    val draft = s.draft ?: return
    // An empty test recipient falls back to the draft's office recipient; if both are blank
    // nothing is sent.
    val to = if (s.testRecipient.isBlank()) draft.officeRecipient else s.testRecipient
    if (to.isBlank()) {
        smtpConfigState.value = s.copy(message = "Bitte gib eine Empfängeradresse für die Testnachricht an.")
        return
    }
    if (draft.host.isBlank()) {
        smtpConfigState.value = s.copy(message = "Bitte gib den Server des E-Mail-Anbieters an.")
        return
    }
    smtpConfigState.value = s.copy(isBusy = true, message = "Die Testnachricht wird gesendet ...")
    val password = s.password
    val effective = draft.copy(
        encryptedPassword = if (!password.isBlank()) {
            cryptoManager.encrypt(password, "fieldservice_pro_smtp_key")
        } else {
            draft.encryptedPassword
        }
    )
    val test = smtpMailer.sendTest(
        effective,
        OutgoingMail(
            to,
            "Testnachricht von FieldService Pro",
            "Diese Nachricht bestätigt, dass der E-Mail-Versand funktioniert."
        )
    )

    val now = System.currentTimeMillis()
    // The stored config is read fresh so only the test fields change there; if none is stored,
    // only the message is shown and the result is not kept.
    val latest = smtpConfigDao.getSmtpConfig()
    if (latest == null) {
        smtpConfigState.value = smtpConfigState.value.copy(
            isBusy = false,
            message = if (test.success) "Die Testnachricht wurde an $to gesendet." else test.message
        )
        return
    }
    // Testergebnis in der gespeicherten Konfiguration festhalten
    smtpConfigDao.updateSmtpConfig(
        latest.copy(
            lastTestAt = now,
            lastTestSuccess = test.success,
            lastTestMessage = test.message,
            updatedAt = now
        )
    )

    // smtpConfigState is read again here instead of s, because s predates the busy flag.
    smtpConfigState.value = smtpConfigState.value.copy(
        draft = smtpConfigState.value.draft?.copy(lastTestAt = now, lastTestSuccess = test.success, lastTestMessage = test.message)
    )
    smtpConfigState.value = smtpConfigState.value.copy(
        isBusy = false,
        message = if (test.success) "Die Testnachricht wurde an $to gesendet." else test.message
    )
}
