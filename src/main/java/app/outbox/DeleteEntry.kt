/*
 * Soft-deletes an outbox entry with the current time, drops it from the draft only when it is the
 * open one, and posts a notice.
 */
package app.outbox

import de.norvoto.pro.core.database.entity.OutboxEntryEntity

/**
 * Löscht einen Eintrag.
 */
internal suspend fun OutboxViewModel.deleteEntry(entry: OutboxEntryEntity) {
    val entryUuid = entry.uuid
    outboxDao.softDelete(entryUuid, System.currentTimeMillis())
    val state = outboxState.value
    outboxState.value = state.copy(
        draft = state.draft?.takeIf { draft -> draft.uuid != entry.uuid },
        message = "Der Eintrag wurde gelöscht.",
    )
}
