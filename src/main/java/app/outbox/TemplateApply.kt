package app.outbox

import app.channel.evaluate

/**
 * Setzt Betreff und Text aus den Vorlagen der SMTP-Konfiguration ein.
 */
internal suspend fun OutboxViewModel.applyTemplate() {
    val state = _state.value
    val entry = state.draft ?: return
    val config = _smtpConfig.value.draft ?: return
    val fields = collectFieldsForOrder(state.orderId)
    // Subject and body are fully replaced by the evaluated templates. Without a draft or config
    // nothing happens.
    _state.value = _state.value.copy(
        draft = entry.copy(
            subject = evaluate(config.subjectTemplate, fields),
            body = evaluate(config.bodyTemplate, fields),
        ),
        userMessage = "Die Vorlage wurde eingesetzt.",
    )
}
