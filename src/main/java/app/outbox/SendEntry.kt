/*
 * Checks the draft, saves it and queues the send worker, posting a message at each exit; a missing
 * draft returns silently.
 */
package app.outbox

import de.norvoto.pro.core.work.OutboxSendWorker

/**
 * Speichert den Eintrag und reiht den Mailversand ein.
 */
internal suspend fun OutboxViewModel.sendEntry() {
    val state = outboxState.value
    val entry = state.draft ?: return
    if (entry.recipient.isBlank()) {
        outboxState.value = state.copy(message = "Bitte gib eine Empfängeradresse ein.")
        return
    }
    // renderMailText returns the names of details the text still lacks, and any entry in that list
    // stops the send; two names, for example, are listed comma-separated in the message.
    val unresolved = renderMailText(entry, state.orderId)
    if (unresolved.isNotEmpty()) {
        // Nicht verschicken, solange dem Text noch Angaben fehlen.
        outboxState.value = outboxState.value.copy(
            message = if (unresolved.isEmpty()) "" else "Die E-Mail wurde nicht eingereiht. " +
                "Diese Angaben fehlen noch: ${unresolved.joinToString(", ")}. " +
                "Ergänze die Angaben oder entferne den Platzhalter von Hand aus dem Text.",
        )
        return
    }
    // The draft is saved with a fresh updatedAt and put back as the draft before queuing, so the
    // stored row exists when the work is enqueued.
    val entryToSave = entry.copy(updatedAt = System.currentTimeMillis())
    outboxDao.upsert(entryToSave)
    outboxState.value = outboxState.value.copy(draft = entryToSave)

    val work = androidx.work.OneTimeWorkRequestBuilder<OutboxSendWorker>()
        .setConstraints(
            androidx.work.Constraints.Builder()
                .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                .build(),
        )
        .build()
    androidx.work.WorkManager.getInstance(context).enqueueUniqueWork(
        "fieldservice_outbox_sender",
        androidx.work.ExistingWorkPolicy.APPEND_OR_REPLACE,
        work,
    )
    outboxState.value = outboxState.value.copy(
        message = "Die E-Mail wurde in die Warteschlange gestellt.",
    )
}
