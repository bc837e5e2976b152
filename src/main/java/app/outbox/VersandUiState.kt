/*
 * Flat, immutable view state that combines outbox entries and counts, SMTP settings and last-test
 * results, the current draft with its order selection, placeholders and attachments, and the SMTP
 * editor fields; isReadyToSend is its only derived value.
 */
package app.outbox

import app.mail.Attachment
import app.mail.MailOrderOption
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.entity.OrderEntity

/**
 * No property has a default, so each constructor call passes every field; in isReadyToSend a null
 * draft counts as a blank recipient and is never ready, and recipient "x" with one open
 * placeholder is not ready either.
 */
data class VersandUiState(
    val entries: List<OutboxEntryEntity>,
    val waitingCount: Int,
    val failedCount: Int,
    val sentCount: Int,
    val smtpConfigured: Boolean,
    val host: String,
    val fromAddress: String,
    val documents: List<DocumentEntity>,
    val draft: OutboxEntryEntity?,
    val orders: List<OrderEntity>,
    val orderOptions: List<MailOrderOption>,
    val selectedOrderId: String,
    val selectedOrderLabel: String,
    val openPlaceholders: List<String>,
    val openPlaceholderText: String,
    val attachments: List<Attachment>,
    val attachmentWarning: String,
    val attachmentSizeText: String,
    val smtpDraft: SmtpConfigEntity?,
    val smtpPassword: String,
    val smtpTestRecipient: String,
    val smtpIsBusy: Boolean,
    val smtpMessage: String,
    val smtpLastTestAt: Long?,
    val smtpLastTestSuccess: Boolean?,
    val smtpLastTestMessage: String,
    val message: String,
) {
    // Ready when the draft has a non-blank recipient and no placeholders remain unfilled.
    val isReadyToSend: Boolean
        get() = !(draft?.recipient ?: "").isBlank() && openPlaceholders.isEmpty()
}
