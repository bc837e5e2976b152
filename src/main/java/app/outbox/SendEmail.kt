/*
 * Sends the current outbox draft through the SMTP mailer after checking for a draft, a configured
 * server and unfilled placeholders. On success the entry is soft-deleted. On failure it stays
 * WAITING with the error and a retry time, and a background worker is queued to resend once a
 * network is available.
 */
package app.outbox

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.mail2.OutgoingMail
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.work.OutboxSendWorker

internal suspend fun OutboxViewModel.sendEmail() {
    val entry = outboxState.value.draft ?: run {
        outboxState.value = outboxState.value.copy(message = "Bitte lege zuerst eine E-Mail an.")
        return
    }
    val smtp = smtpConfigDao.getSmtpConfig()
    if (smtp == null || smtp.host.isBlank()) {
        outboxState.value = outboxState.value.copy(
            message = "Es ist noch kein E-Mail-Server eingerichtet. Bitte tragen du die Daten im Abschnitt \"E-Mail-Server\" auf dieser Seite ein."
        )
        return
    }
    // renderMailText returns the placeholder names it could not fill for this order; any entry
    // aborts the send and lists them quoted and comma-separated.
    val missing = renderMailText(entry, outboxState.value.orderId)
    if (missing.isNotEmpty()) {
        outboxState.value = outboxState.value.copy(
            message = "Die E-Mail wurde nicht versendet. Diese Angaben fehlen noch: " +
                missing.joinToString(", ") { "\"$it\"" } +
                ". Ergänze die Angaben oder entferne den Platzhalter von Hand aus dem Text."
        )
        return
    }
    val now = System.currentTimeMillis()
    val queued = entry.copy(updatedAt = now)
    // The entry is saved before sending so it stays in the outbox if sending fails.
    outboxDao.insert(queued)

    val outgoing = OutgoingMail(
        entry.recipient,
        entry.subject,
        entry.bodyText,
        entry.ccRecipient,
        entry.bccRecipient,
        entry.attachmentPaths
    )
    val mailResult = smtpMailer.send(smtp, outgoing)
    if (mailResult.success) {
        outboxDao.softDelete(entry.uuid, now)
        outboxState.value = outboxState.value.copy(message = "Die E-Mail wurde versendet.")
    } else {
        // Nicht zugestellt: im Postausgang behalten und Nachversand planen.
        outboxDao.updateStatus(
            entry.uuid,
            OutboxStatus.WAITING,
            mailResult.message,
            now + 15L * 60_000L,
            now
        )
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val work = OneTimeWorkRequestBuilder<OutboxSendWorker>()
            .setConstraints(constraints)
            .build()
        // A fixed unique name with REPLACE keeps at most one pending sender job, and a newer
        // failure replaces the queued one.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "fieldservice_outbox_sender",
            ExistingWorkPolicy.REPLACE,
            work
        )
        outboxState.value = outboxState.value.copy(message = mailResult.message)
    }
}
