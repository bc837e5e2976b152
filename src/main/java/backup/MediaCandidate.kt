/*
 * One media file that MediaFilter can select, with an optional order number.
 */
package backup

import de.norvoto.pro.core.database.model.MediaType

data class MediaCandidate(
    val id: String,
    val localPath: String,
    val fileName: String,
    val sizeBytes: Long,
    val createdAt: Long,
    val mediaType: MediaType,
    val orderNumber: String?,
)
