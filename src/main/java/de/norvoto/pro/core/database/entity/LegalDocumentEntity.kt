/*
 * Holds one legal document record as a data class of read-only properties, typed by
 * LegalDocumentType.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.LegalDocumentType

/**
 * A new record defaults to empty text, no source file, not attached, version 1 and not deleted;
 * uuid, documentType, title, updatedAt and originDeviceId have no default.
 */
data class LegalDocumentEntity(
    val uuid: String,
    val documentType: LegalDocumentType,
    val title: String,
    val contentText: String = "",
    val sourceFilePath: String? = null,
    val sourceFileName: String? = null,
    val isAttachedToDocuments: Boolean = false,
    val version: Int = 1,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
