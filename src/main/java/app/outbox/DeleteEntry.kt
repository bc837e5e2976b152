package app.outbox

import de.norvoto.pro.core.database.entity.OutboxEntryEntity

/**
 * Löscht einen Eintrag.
 */
internal suspend fun OutboxViewModel.deleteEntry(entry: OutboxEntryEntity) {
    val entryUuid = entry.uuid
    // Marked deleted with a timestamp rather than removed.
    outboxDao.markDeleted(entryUuid, System.currentTimeMillis())
    val state = _state.value
    _state.value = state.copy(
        draft = state.draft?.takeIf { draft -> draft.uuid != entry.uuid },
        userMessage = "Der Eintrag wurde gelöscht.",
    )
}
