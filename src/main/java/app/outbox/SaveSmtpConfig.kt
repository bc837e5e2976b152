/*
 * Checks the SMTP settings draft from smtpConfigState and stores it, encrypting a newly typed
 * password before the insert.
 */
package app.outbox

internal suspend fun OutboxViewModel.saveSmtpConfig() {
    val s = smtpConfigState.value
    val draft = s.draft ?: return
    if (draft.host.isBlank()) {
        smtpConfigState.value = s.copy(message = "Bitte gib den Server des E-Mail-Anbieters an.")
        return
    }
    val password = s.password
    // A blank password field keeps the stored encrypted password; after saving, the plain password
    // is cleared from state.
    val newEnc = if (!password.isBlank()) {
        cryptoManager.encrypt(password, "fieldservice_pro_smtp_key")
    } else {
        draft.encryptedPassword
    }
    val final = draft.copy(encryptedPassword = newEnc, updatedAt = System.currentTimeMillis())
    smtpConfigDao.insertSmtpConfig(final)
    smtpConfigState.value = s.copy(draft = final, password = "", message = "Die E-Mail-Einstellungen wurden gespeichert.")
}
