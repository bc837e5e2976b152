/*
 * Immutable holder for an optional outbox-entry draft with its message, order id and attachments.
 */
package app.outbox

import app.mail.Attachment
import de.norvoto.pro.core.database.entity.OutboxEntryEntity

data class EditorState(
    val draft: OutboxEntryEntity?,
    val message: String,
    val orderId: String,
    val attachments: List<Attachment>,
)
