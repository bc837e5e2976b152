package app.outbox

import kotlinx.coroutines.flow.update

/**
 * Beobachtet die gespeicherte SMTP-Konfiguration und übernimmt sie in den Zustand.
 */
internal suspend fun OutboxViewModel.flowCollector() {
    // Only fills an empty draft, so later emissions never overwrite pending edits.
    smtpConfigDao.observeSmtpConfig().collect { config ->
        smtpConfigState.update { it.copy(draft = it.draft ?: config) }
    }
}
