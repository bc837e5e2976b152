/*
 * Copies the content behind a Uri into a new file in the app's image directory and returns it, or
 * null on failure.
 */
package app.formular

import android.net.Uri
import android.provider.OpenableColumns
import app.storage.FileStorage.Companion.createFile as createTempImageFile
import java.io.File
import java.util.Locale

internal suspend fun FormViewModel.copyPhotoToAppStorage(uri: Uri): File? {
        // The display name only supplies an extension; a failed query, a missing column or an
        // empty cursor gives an empty name.
        val displayName = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (column >= 0 && cursor.moveToFirst()) cursor.getString(column).orEmpty() else ""
                }
        }.getOrNull().orEmpty()
        // For example, "Scan.PNG" gives "png", while a name with no dot or an extension longer
        // than 8 characters falls back to "jpg".
        val extension = displayName.substringAfterLast('.', "").lowercase(Locale.ROOT)
            .takeIf { it.isNotBlank() && it.length <= 8 } ?: "jpg"
        val directory = fileStorage.imageDirectory()
        val target = createTempImageFile(directory, "Formularfoto", extension)
        // The target file already exists here, so it is deleted if no stream can be opened.
        val stream = runCatching { context.contentResolver.openInputStream(uri) }.getOrNull()
            ?: return null.also { target.delete() }
        val copied = runCatching {
            stream.use { input -> target.outputStream().use { output -> input.copyTo(output) } }
        }.isSuccess
        // A failed copy or an empty file also deletes the target, so a returned file always has
        // content.
        return if (copied && target.exists() && target.length() > 0L) target else null.also { target.delete() }
    }
