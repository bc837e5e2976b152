/*
 * Copies the content behind a picked URI into a new file in the storage directory. It takes the
 * file extension from the provider's display name and a MIME type from that extension. The target
 * file is created before the stream is opened, so every failure path deletes it and returns null.
 */
package app.repair

import android.net.Uri
import android.provider.OpenableColumns
import app.storage.FileStorage.Companion.createFile as nextUniquePictureFile

/** Copies a picked content URI into the app's storage directory. */
fun RepairReportDraftViewModel.copyPickedMedia(uri: Uri): CopiedMedia? {
    val displayName = runCatching {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (column >= 0 && cursor.moveToFirst()) cursor.getString(column).orEmpty() else ""
            }
    }.getOrNull()
    val rawExt = displayName.orEmpty().substringAfterLast('.', "").lowercase()
    // A blank extension or one longer than five characters falls back to jpg; for example
    // "IMG_1.jpeg" keeps "jpeg", while "scan" with no dot gives "jpg".
    val ext = rawExt.takeIf { it.isNotBlank() && it.length <= 5 } ?: "jpg"
    val target = nextUniquePictureFile(fileStorage.directory(), "Bericht Foto", ext)
    val opened = runCatching { context.contentResolver.openInputStream(uri) }.getOrNull() ?: run {
        target.delete()
        return null
    }
    val copied = runCatching {
        opened.use { input -> target.outputStream().use { output -> input.copyTo(output) } }
    }
    // An empty result also counts as failure, so a zero-byte copy is deleted rather than returned.
    if (copied.isFailure || !target.exists() || target.length() <= 0) {
        target.delete()
        return null
    }
    val mimeType = when (ext) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "webp" -> "image/webp"
        "heic", "heif" -> "image/heic"
        "gif" -> "image/gif"
        "bmp" -> "image/bmp"
        else -> "image/jpeg"
    }
    return CopiedMedia(target, mimeType)
}
