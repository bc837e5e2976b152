/*
 * Wraps CameraX for one back camera, with preview, still capture and video recording on a
 * lifecycle. startCamera must succeed first, because only then are the use cases stored that
 * takePicture and recordVideo read. recordVideo suspends until a separate stopRecording call ends
 * the recording. release clears everything, so a new start is needed before the next capture.
 */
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
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** CameraX wrapper: starts the camera attached to the lifecycle and takes still pictures. */
class CameraController(val context: Context) {

    /**
     * Capture and recording callbacks run on this executor, so continuations resume on the main
     * thread.
     */
    private val mainExecutor = ContextCompat.getMainExecutor(context)
    val executor: Executor get() = mainExecutor
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    /**
     * Null until a successful start and again after release; recordVideo reads its output from
     * here.
     */
    var videoCapture: VideoCapture<Recorder>? = null
        private set
    var recording: Recording? = null

    /** The recording in progress, under the name the capture code uses. */
    var activeRecording: Recording?
        get() = recording
        set(value) { recording = value }

    /**
     * Set only while recordVideo is waiting; it resumes that suspended call once the recording is
     * finalized.
     */
    private var finishedVideo: ((Boolean) -> Unit)? = null

    suspend fun startCamera(
        lifecycleOwner: LifecycleOwner,
        surfaceProvider: Preview.SurfaceProvider?
    ): Boolean {
        // If the provider future fails, runCatching turns the failure into null, and the method
        // returns false without binding anything.
        val provider = runCatching {
            suspendCancellableCoroutine<ProcessCameraProvider> { continuation ->
                val future = ProcessCameraProvider.getInstance(context)
                // The listener runs once the future is done, and get() then returns at once or
                // throws; either result is passed to the continuation.
                future.addListener({ continuation.resumeWith(runCatching { future.get() }) }, ContextCompat.getMainExecutor(context))
            }
        }.getOrNull() ?: return false
        val previewUseCase = Preview.Builder().build().apply {
            if (surfaceProvider != null) setSurfaceProvider(surfaceProvider)
        }
        // Minimize-latency mode favours capture speed over image quality.
        val captureUseCase = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        // Prefers HD; if the device lacks it, the fallback strategy chooses another quality,
        // ranked relative to SD.
        val recorder = Recorder.Builder()
            .setQualitySelector(QualitySelector.from(Quality.HD, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD)))
            .build()
        val videoUseCase = VideoCapture.withOutput(recorder)
        return runCatching {
            // Unbinding first keeps use cases from an earlier start from staying bound next to the
            // new ones.
            provider.unbindAll()
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, previewUseCase, captureUseCase, videoUseCase)
        }.onSuccess {
            // Stored only on success, so after a failed bind takePicture returns false and
            // recordVideo records nothing.
            cameraProvider = provider
            imageCapture = captureUseCase
            videoCapture = videoUseCase
        }.isSuccess
    }

    suspend fun takePicture(outputFile: File): Boolean {
        val captureUseCase = imageCapture ?: return false
        outputFile.parentFile?.mkdirs()
        val options = ImageCapture.OutputFileOptions.Builder(outputFile).build()
        // Both callbacks resume the continuation, so a capture error becomes false instead of an
        // exception.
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

    /** Binds preview, photo and video to [lifecycleOwner], the preview shown in [previewView]. */
    suspend fun bindToLifecycle(lifecycleOwner: LifecycleOwner, previewView: PreviewView): Boolean =
        startCamera(lifecycleOwner, previewView.surfaceProvider)

    /** Like [bindToLifecycle]; fails with an exception when the camera cannot be bound. */
    suspend fun bindPreview(lifecycleOwner: LifecycleOwner, previewView: PreviewView) {
        // Turns the false result into an IllegalStateException.
        check(bindToLifecycle(lifecycleOwner, previewView)) { "Die Kamera konnte nicht gestartet werden." }
    }

    suspend fun takePhoto(outputFile: File): Boolean = takePicture(outputFile)

    /** Takes a picture into [outputFile] and returns it; throws when the capture fails. */
    suspend fun capture(outputFile: File): File {
        check(takePicture(outputFile)) { "Das Foto konnte nicht gespeichert werden." }
        return outputFile
    }

    /**
     * Records a video into [outputFile] until [stopRecording]; returns the file once it is
     * finalized. A failed recording leaves no file behind.
     */
    suspend fun recordVideo(outputFile: File): File {
        // Without a bound video use case, no recording starts; the file is deleted and returned as
        // it is.
        val output = videoCapture?.output ?: return outputFile.also { it.delete() }
        outputFile.parentFile?.mkdirs()
        // The callback clears itself before resuming, so a later Finalize event cannot resume the
        // continuation a second time.
        val ok = suspendCancellableCoroutine<Boolean> { continuation ->
            finishedVideo = { success -> finishedVideo = null; continuation.resume(success) }
            recording = output.prepareRecording(context, FileOutputOptions.Builder(outputFile).build())
                .start(mainExecutor) { event ->
                    if (event is VideoRecordEvent.Finalize) finishedVideo?.invoke(!event.hasError())
                }
        }
        // Resets recording once finalized, so stopRecording does nothing afterwards.
        recording = null
        // A recording that finalized with an error leaves no file; callers still receive the path.
        if (!ok) outputFile.delete()
        return outputFile
    }

    /**
     * Stop finalizes the recording, which resumes the recordVideo call that is waiting.
     */
    fun stopRecording() {
        recording?.stop()
    }

    fun stop() = release()

    fun release() {
        // Closing a running recording also finalizes it.
        recording?.close()
        recording = null
        // Errors from unbinding are ignored so that the fields below are always cleared.
        runCatching { cameraProvider?.unbindAll() }
        imageCapture = null
        videoCapture = null
    }
}
