/*
 * Builds MediaAttachmentEntity rows for captured photo and video files and offers bitmap helpers
 * for the same files. createAttachment reads the file's size, SHA-256 checksum and dimensions
 * through readFileMetadata, plus the duration for videos, then fills the entity with a fresh UUID,
 * the file path and the device id from DeviceStore. The companion helpers work on paths alone and
 * need no instance: markedFile derives the name for an annotated copy, decodeSampledBitmap loads a
 * downscaled bitmap, and readImageSize reads only the image header. The metadata readers return
 * early with default values when the file is missing.
 */
package app.files

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import app.security.DeviceStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.MediaType
import java.io.File
import java.security.MessageDigest

class MediaAttachmentFactory(
    private val fileStorage: FileStorage,
    private val deviceIdentity: DeviceStore,
) {
    /** The app's file storage, where capture screens put new media files. */
    val storage: FileStorage get() = fileStorage

    fun createAttachment(
        orderId: String?,
        documentId: String?,
        mediaType: MediaType,
        file: File,
        createdAt: Long,
    ): MediaAttachmentEntity {
        // Metadata is read before the entity is built, so a missing file still yields an
        // attachment, carrying the defaults of MediaFileInfo.
        val metadata = readFileMetadata(file, mediaType)
        // A new UUID on each call means attaching the same file twice creates two separate rows.
        val attachmentId = Ids.newUuid()

        // documentId is stored as reportId. The mime type follows mediaType alone and not the file
        // contents, so every non-photo gets video/mp4.
        return MediaAttachmentEntity(
            uuid = attachmentId,
            orderId = orderId,
            reportId = documentId,
            mediaType = mediaType,
            localPath = file.absolutePath,
            thumbnailPath = null,
            annotatedPath = null,
            mimeType = if (mediaType == MediaType.PHOTO) "image/jpeg" else "video/mp4",
            fileName = file.name,
            sizeBytes = metadata.sizeBytes,
            durationMs = metadata.durationMs,
            width = metadata.width,
            height = metadata.height,
            caption = "",
            checksum = metadata.checksum,
            isDeleted = false,
            createdAt = createdAt,
            updatedAt = createdAt,
            originDeviceId = deviceIdentity.getDeviceId(),
        )
    }

    private fun readFileMetadata(
        file: File,
        mediaType: MediaType,
    ): MediaFileInfo {
        // A missing file skips hashing and probing entirely.
        if (!file.exists()) {
            return MediaFileInfo()
        }

        val sizeBytes = file.length()
        val checksum = calculateSha256(file)
        return when (mediaType) {
            MediaType.PHOTO -> {
                val size = readImageSize(file)
                MediaFileInfo(
                    sizeBytes = sizeBytes,
                    width = size.first,
                    height = size.second,
                    checksum = checksum,
                )
            }

            MediaType.VIDEO -> {
                // Width, height and duration come from two separate MediaMetadataRetriever
                // sessions, each opening and releasing the file on its own.
                val videoSize = readVideoSizeAndDuration(file)
                val duration = readVideoDuration(file)
                MediaFileInfo(
                    sizeBytes = sizeBytes,
                    width = videoSize.first,
                    height = videoSize.second,
                    durationMs = duration,
                    checksum = checksum,
                )
            }
        }
    }

    private fun calculateSha256(file: File): String {
        // Directories and missing paths give an empty checksum, and so does any I/O or digest
        // failure caught by runCatching.
        if (!file.exists() || !file.isFile) return ""

        return runCatching {
            val digest = MessageDigest.getInstance("SHA-256")
            // The file is streamed in 16 KiB chunks, so large videos are hashed without being
            // loaded whole into memory.
            file.inputStream().use { input ->
                val buffer = ByteArray(16384)
                var read = input.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                while (read > 0) {
                    digest.update(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
            // Each digest byte becomes two lowercase hex digits, giving 64 characters; %02x turns
            // a negative byte such as -1 into ff.
            digest.digest().joinToString("") { byte -> "%02x".format(byte) }
        }.getOrDefault("")
    }

    companion object {
        fun markedFile(
            file: File,
        ): File {
            val nameWithoutExtension = file.nameWithoutExtension
            // A name without a dot gets jpg: photo.png becomes photo-markiert.png and scan becomes
            // scan-markiert.jpg, both in the original directory.
            val extension = file.name.substringAfterLast('.', "jpg")

            return File(file.parentFile, "$nameWithoutExtension-markiert.$extension")
        }

        @JvmStatic fun decodeSampledBitmap(
            file: File,
            targetSize: Int,
        ): Bitmap? {
            if (!file.exists()) return null

            // The first pass reads only the dimensions and allocates no pixels.
            val bounds = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(file.absolutePath, bounds)

            // Non-positive bounds mean the header could not be read, so no full decode is
            // attempted.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

            val options = BitmapFactory.Options().apply {
                // Example: a 4000x3000 image with targetSize 1000 gets sample size 4 (4000 to 2000
                // to 1000) and decodes to about 1000x750.
                inSampleSize = calculateInSampleSize(
                    width = bounds.outWidth,
                    height = bounds.outHeight,
                    targetSize = targetSize,
                )
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            return runCatching {
                BitmapFactory.decodeFile(file.absolutePath, options)
            }.getOrNull()
        }

        // Doubles the sample size while the halved longer side still reaches the target size.
        private fun calculateInSampleSize(
            width: Int,
            height: Int,
            targetSize: Int,
        ): Int {
            // With a target of zero, the halving loop below would never end, so invalid input
            // falls back to full resolution.
            if (width <= 0 || height <= 0 || targetSize <= 0) return 1

            var sampleSize = 1
            var currentMax = maxOf(width, height)
            while (currentMax / 2 >= targetSize) {
                currentMax /= 2
                sampleSize *= 2
            }
            return sampleSize
        }

        @JvmStatic fun readImageSize(file: File): Pair<Int, Int> {
            if (!file.exists()) return Pair(0, 0)

            val bounds = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // Unlike the missing-file case, an unreadable image returns whatever BitmapFactory
            // left in the bounds, not (0, 0).
            BitmapFactory.decodeFile(file.absolutePath, bounds)
            return Pair(bounds.outWidth, bounds.outHeight)
        }

        private fun readVideoDuration(file: File): Long {
            if (!file.exists()) return 0L

            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(file.absolutePath)
                // Duration comes as a millisecond string; absent or non-numeric values become 0.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLongOrNull() ?: 0L
            } catch (_: RuntimeException) {
                0L
            } finally {
                // release runs in finally and its own failure is swallowed, so it cannot replace
                // the returned value.
                runCatching { retriever.release() }
            }
        }

        /**
         * Returns only width and height; a failing setDataSource yields (0, 0), and a single
         * missing key gives 0 for that side.
         */
        private fun readVideoSizeAndDuration(file: File): Pair<Int, Int> {
            if (!file.exists()) return Pair(0, 0)

            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(file.absolutePath)
                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?.toIntOrNull() ?: 0
                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toIntOrNull() ?: 0
                Pair(width, height)
            } catch (_: RuntimeException) {
                Pair(0, 0)
            } finally {
                runCatching { retriever.release() }
            }
        }
    }
}
