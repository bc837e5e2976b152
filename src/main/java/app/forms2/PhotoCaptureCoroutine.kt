/*
 * Sets the loading flag, has the camera controller write a picture into a freshly provided file,
 * clears the flag, then reports the file as saved or failed.
 */
package app.forms2

import androidx.compose.runtime.MutableState
import app.files.CameraController
import java.io.File

suspend fun capturePhoto(
    photoFileProvider: () -> File,
    photoSaver: CameraController,
    onSaved: (File) -> Unit,
    onFailed: (File) -> Unit,
    onFinished: () -> Unit,
    isLoading: MutableState<Boolean>
) {
    isLoading.value = true

    val photoFile = photoFileProvider()
    val success = photoSaver.takePicture(photoFile)
    isLoading.value=false

    if (success) {
        onSaved(photoFile)
    } else {
        onFailed(photoFile)
        // Only the failure path calls onFinished; after a successful save it is not called here.
        onFinished()
    }
}
