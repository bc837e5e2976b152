/*
 * Resets a stalled entry to waiting with cleared attempts and error, stores it, and queues the
 * send worker under the same unique name as a normal send.
 */
package app.outbox

import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.work.OutboxSendWorker

/**
 * Stößt einen hängenden Eintrag erneut an.
 */
internal suspend fun OutboxViewModel.retrySend(entry: OutboxEntryEntity) {
    val updatedEntry = entry.copy(
        status = OutboxStatus.WAITING,
        attemptCount = 0,
        lastError = "",
        nextRetryAt = null,
        updatedAt = System.currentTimeMillis(),
    )
    outboxDao.update(updatedEntry)
    val work = androidx.work.OneTimeWorkRequestBuilder<OutboxSendWorker>()
        .setConstraints(
            androidx.work.Constraints.Builder()
                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                .build(),
        )
        .build()
    // APPEND_OR_REPLACE chains this request behind pending sender work, or starts a new chain if
    // the previous one failed or was cancelled; it runs only with a network connection.
    androidx.work.WorkManager.getInstance(context).enqueueUniqueWork(
        "fieldservice_outbox_sender",
        androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE,
        work,
    )
    outboxState.value = outboxState.value.copy(message = "Der Versand wurde neu angestoßen.")
}
