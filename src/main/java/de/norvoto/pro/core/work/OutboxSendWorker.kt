/*
 * Sends due outbox mails through the stored SMTP configuration and records the result of each one.
 * When nothing is due, or no SMTP host is set, the worker returns success and leaves all entries
 * unchanged. Otherwise each due entry is sent in turn. A sent entry is soft-deleted. A failed
 * entry gets a higher attempt count and either a new retry time or the FAILED status. One failure
 * in the batch makes the whole run return retry.
 */
package de.norvoto.pro.core.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.database.dao.OutboxDao
import app.database.dao.SmtpConfigDao
import app.mail2.OutgoingMail
import app.mail2.MailSender
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.norvoto.pro.core.database.model.OutboxStatus

@HiltWorker
class OutboxSendWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val outboxDao: OutboxDao,
    private val smtpConfigDao: SmtpConfigDao,
    private val smtpMailer: MailSender
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val now = System.currentTimeMillis()
        val due = outboxDao.getDueEntries(now)
        if (due.isEmpty()) return Result.success()

        val smtp = smtpConfigDao.getSmtpConfig()
        // Entries stay due and are picked up by a later run once a host is configured.
        if (smtp == null || smtp.host.isBlank()) return Result.success()

        var needsRetry = false
        due.forEach { entry ->
            val mail = OutgoingMail(
                recipient = entry.recipient,
                subject = entry.subject,
                bodyText = entry.bodyText,
                ccRecipient = entry.ccRecipient,
                bccRecipient = entry.bccRecipient,
                attachmentPaths = entry.attachmentPaths
            )
            val result = smtpMailer.send(smtp, mail)
            if (result.success) {
                outboxDao.softDelete(entry.uuid, System.currentTimeMillis())
            } else {
                val nextAttemptCount = entry.attemptCount + 1
                // An entry with attemptCount 9 that fails again reaches 10 and becomes FAILED with
                // no retry time. At 3 it would go to 4 and wait.
                val status = if (nextAttemptCount >= 10) OutboxStatus.FAILED else OutboxStatus.WAITING
                // WAITING entries are retried 15 minutes later, which is 900,000 ms.
                val nextRetryAt = if (status == OutboxStatus.FAILED) null else System.currentTimeMillis() + 15 * 60 * 1000
                outboxDao.updateStatus(entry.uuid, status, result.message, nextRetryAt, System.currentTimeMillis())
                // This flag is also set when an entry has just become FAILED, so that run still
                // returns retry.
                needsRetry = true
            }
        }
        return if (needsRetry) Result.retry() else Result.success()
    }

    companion object
}
