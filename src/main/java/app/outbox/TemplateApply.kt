/*
 * Fills the draft's subject and body from the SMTP templates with the order's fields; without a
 * draft or configuration nothing changes.
 */
package app.outbox

import app.channel.evaluate

/**
 * Setzt Betreff und Text aus den Vorlagen der SMTP-Konfiguration ein.
 */
internal suspend fun OutboxViewModel.applyTemplate() {
    val state = outboxState.value
    state.draft ?: return
    val config = smtpConfigState.value.draft ?: return
    val fields = collectFieldsForOrder(state.orderId)
    // Rereads the state after the suspending lookup, so edits made in the meantime are kept.
    outboxState.value = outboxState.value.copy(
        draft = outboxState.value.draft?.copy(
            subject = evaluate(config.subjectTemplate, fields),
            bodyText = evaluate(config.bodyTemplate, fields),
        ),
        message = "Die Vorlage wurde eingesetzt.",
    )
}
