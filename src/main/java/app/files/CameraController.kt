package app.files

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** CameraX wrapper: starts the camera attached to the lifecycle and takes still pictures. */
class CameraController(private val context: Context) {

    /**
     * Capture callbacks run on the main thread.
     */
    private val mainExecutor = ContextCompat.getMainExecutor(context)
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var videoCapture: VideoCapture<Recorder>? = null
    /**
     * Public so callers can hold the active recording. release() closes it.
     */
    var recording: Recording? = null

    suspend fun startCamera(
        lifecycleOwner: LifecycleOwner,
        surfaceProvider: Preview.SurfaceProvider?
    ): Boolean {
        val provider = runCatching {
            suspendCancellableCoroutine<ProcessCameraProvider> { continuation ->
                val future = ProcessCameraProvider.getInstance(context)
                // The listener runs only once the future is complete, so get() does not block
                // here.
                future.addListener({ continuation.resume(future.get()) }, ContextCompat.getMainExecutor(context))
            }
        }.getOrNull() ?: return false
        val previewUseCase = Preview.Builder().build().apply {
            // Preview is still bound when surfaceProvider is null.
            if (surfaceProvider != null) setSurfaceProvider(surfaceProvider)
        }
        val captureUseCase = ImageCapture.Builder().apply {
            mutableConfig.insertOption(androidx.camera.core.impl.b0_2.c, 1)
        }.build()
        val recorder = Recorder.Builder()
            .setQualitySelector(QualitySelector.from(Quality.e, FallbackStrategy.c))
            .build()
        val videoUseCase = VideoCapture.withOutput(recorder)
        return runCatching {
            // Clearing earlier bindings first lets startCamera run again without the previous use
            // cases staying bound.
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, previewUseCase, captureUseCase, videoUseCase)
        }.onSuccess {
            // Fields are set only after a successful bind, so takePicture returns false until the
            // camera is running.
            cameraProvider = provider
            imageCapture = captureUseCase
            videoCapture = videoUseCase
        }.isSuccess
    }

    suspend fun takePicture(outputFile: File): Boolean {
        val captureUseCase = imageCapture ?: return false
        outputFile.parentFile?.mkdirs()
        val options = ImageCapture.OutputFileOptions.Builder(outputFile).build()
        // Suspends until the file is saved. A capture error resumes with false instead of
        // throwing.
        return suspendCancellableCoroutine { continuation ->
            captureUseCase.takePicture(options, mainExecutor, object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(results: ImageCapture.OutputFileResults) {
                    continuation.resume(true)
                }
                override fun onError(exception: ImageCaptureException) {
                    continuation.resume(false)
                }
            })
        }
    }

    /**
     * Can be called more than once. Unbind errors are ignored, and takePicture returns false
     * afterwards until startCamera succeeds again.
     */
    fun release() {
        recording?.close()
        recording = null
        runCatching { cameraProvider?.unbindAll() }
        imageCapture = null
        videoCapture = null
    }
}
