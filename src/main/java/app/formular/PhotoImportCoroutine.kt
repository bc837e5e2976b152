/*
 * Copies a picked photo on the IO dispatcher. On success it stores the file's absolute path as the
 * field value, sets a success message and calls loadDefinition; on failure it only sets an error
 * message.
 */
package app.formular

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FormViewModel.attachPhoto(fieldId: String, uri: Uri) {
    val copied = withContext(Dispatchers.IO) {
        copyPhotoToAppStorage(uri)
    }
    if (copied == null) {
        setText("Das Foto konnte nicht gelesen werden.")
        return
    }
    setFieldValue(fieldId, copied.absolutePath)
    setText("Das Foto wurde übernommen.")
    loadDefinition(fieldId)
}
