package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.OutboxStatus

/**
 * Eintrag der Mail-Warteschlange: ein E-Mail-Auftrag mit Empfaengern, Inhalt, Anhaengen und
 * Versandstatus.
 *
 * [attachmentPaths] haelt lokale Dateipfade. [documentId] ist nullable, eine Mail muss nicht
 * an ein Dokument haengen.
 */
data class OutboxEntryEntity(
    val uuid: String,
    val documentId: String? = null,
    val recipient: String,
    val ccRecipient: String = "",
    val bccRecipient: String = "",
    val subject: String,
    val bodyText: String = "",
    val attachmentPaths: List<String> = emptyList(),
    val status: OutboxStatus = OutboxStatus.WAITING,
    val attemptCount: Int = 0,
    val lastError: String = "",
    val nextRetryAt: Long? = null,
    val createdAt: Long,
    val sentAt: Long? = null,
    // Sync
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
