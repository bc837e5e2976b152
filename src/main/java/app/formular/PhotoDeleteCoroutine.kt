/*
 * Removes a stored photo through clearPhotoFile, running that blocking work on the IO dispatcher.
 */
package app.formular

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FormViewModel.removePhoto(path: String) {
    withContext(Dispatchers.IO) {
        clearPhotoFile(path)
    }
}
