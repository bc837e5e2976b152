package app.forms2

import androidx.compose.runtime.b0_2
import app.files.CameraController
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The capture of a photo field as a launched block (CameraPermissionRequest): [capturePhoto] with
 * the file from [photoFile], saved by [photoSaver]; [onSaved] or [onFailed] get the file, [onFinished]
 * runs after a failure, [isCapturing] is set for the capture.
 */
class PhotoCaptureCoroutine(
    private val photoFile: Function0<*>,
    private val photoSaver: CameraController,
    private val onSaved: Function1<Any?, *>,
    private val onFailed: Function1<Any?, *>,
    private val onFinished: Function0<*>,
    private val isCapturing: b0_2<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = capturePhoto(
        { photoFile.invoke() as File }, photoSaver, { onSaved(it) }, { onFailed(it) }, { onFinished.invoke() },
        isCapturing as b0_2<Boolean>,
    )
}
