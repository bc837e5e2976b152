/*
 * Holds one document file's metadata as an immutable value, optionally linked to an order or
 * customer. Only uuid, filePath, createdAt, updatedAt and originDeviceId lack defaults, so every
 * constructor call must supply them.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.DocumentType

/**
 * Data class equality compares every field, so two copies differing only in updatedAt are unequal.
 */
data class DocumentEntity(
    val uuid: String,
    val orderId: String? = null,
    val customerId: String? = null,
    val documentType: DocumentType = DocumentType.ORDER_SHEET,
    val title: String = "",
    val fileName: String = "",
    val filePath: String,
    val mimeType: String = "application/pdf",
    val sizeBytes: Long = 0L,
    val version: Int = 1,
    val isFinalized: Boolean = false,
    val checksum: String = "",
    val signatureName: String? = null,
    val signatureTimestamp: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
