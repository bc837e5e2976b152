/*
 * Holds one media attachment record as a data class of read-only properties; it can reference an
 * order, a report, both or neither, since both ids are nullable.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.MediaType

/**
 * Defaults describe a JPEG photo with zero size, duration and dimensions, no caption or checksum,
 * not uploaded and not deleted; uuid, localPath, createdAt, updatedAt and originDeviceId must
 * always be passed.
 */
data class MediaAttachmentEntity(
    val uuid: String,
    val orderId: String? = null,
    val reportId: String? = null,
    val mediaType: MediaType = MediaType.PHOTO,
    val localPath: String,
    val thumbnailPath: String? = null,
    val annotatedPath: String? = null,
    val mimeType: String = "image/jpeg",
    val fileName: String = "",
    val sizeBytes: Long = 0L,
    val durationMs: Long = 0L,
    val width: Int = 0,
    val height: Int = 0,
    val caption: String = "",
    val checksum: String = "",
    val isUploaded: Boolean = false,
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
