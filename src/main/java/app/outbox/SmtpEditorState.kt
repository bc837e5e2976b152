/*
 * Immutable holder for an optional SMTP configuration draft with its password, test recipient,
 * busy flag and message.
 */
package app.outbox

import de.norvoto.pro.core.database.entity.SmtpConfigEntity

data class SmtpEditorState(
    val draft: SmtpConfigEntity?,
    val password: String,
    val testRecipient: String,
    val isBusy: Boolean,
    val message: String,
)
