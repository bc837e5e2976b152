// Stand-in for CameraX core (androidx.camera.core; not served): the use cases the app binds, with
// only the called members. Pictures come from the stand-in camera device (standin.camera.StandinCamera).
package androidx.camera.core

import android.net.Uri
import standin.camera.StandinCamera
import java.io.File
import java.util.concurrent.Executor

abstract class UseCase

/** A bound camera. */
class Camera internal constructor()

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(1)
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(0)
    }
}

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: Any?)
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    /**
     * Only stores the provider; CameraX would also start sending preview frames to it once the use
     * case is bound.
     */
    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build(): Preview = Preview()
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)

class ImageCapture private constructor(val captureMode: Int) : UseCase() {
    class Builder {
        private var mode = CAPTURE_MODE_MINIMIZE_LATENCY
        fun setCaptureMode(captureMode: Int): Builder = apply { mode = captureMode }
        fun build(): ImageCapture = ImageCapture(mode)
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build(): OutputFileOptions = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    /** The stand-in camera writes the picture to the file, then the callback runs on [executor]. */
    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        // The file is written at once, on the calling thread, whatever the capture mode; CameraX
        // captures from the camera in the background and calls back later.
        val saved = StandinCamera.writePhoto(options.file)
        executor.execute {
            if (saved) callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
            else callback.onError(ImageCaptureException(ERROR_CAPTURE_FAILED, "Aufnahme fehlgeschlagen", null))
        }
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val ERROR_CAPTURE_FAILED = 2
    }
}
