/*
 * Handles one press of the camera capture button: in video mode it stops the running recording or
 * starts a new one into a fresh file, and in photo mode it takes a picture and registers it with
 * the view model. Whether a recording runs is kept in two places, the controller's activeRecording
 * and the shared isRecording state, and both are reset when stopping. After a recording ends,
 * CallbackAction kind 0 clears isRecording again and either adds the file as video or deletes it.
 * The secondary constructor casts the untyped states and ignores its continuation.
 */
package app.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.camera.video.FileOutputOptions
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.files.CameraController
import app.files.RecordingEventConsumer
import de.norvoto.pro.core.database.model.MediaType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Takes a photo, or starts/stops a video recording, depending on the selected media type. */
class CaptureCoroutine(
    private val controller: CameraController,
    private val viewModel: MediaCaptureViewModel,
    private val uiState: MutableState<MediaCaptureUiState>,
    private val isRecording: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    /** The form the camera button hands to launch (its last argument is the unused continuation). */
    @Suppress("UNCHECKED_CAST")
    constructor(controller: CameraController, viewModel: MediaCaptureViewModel, uiState: MutableState<*>, isRecording: MutableState<*>, completion: Continuation<*>?) :
        this(controller, viewModel, uiState as MutableState<MediaCaptureUiState>, isRecording as MutableState<Boolean>)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (uiState.value.mediaType == MediaType.VIDEO) {
            // A press while recording is a stop: closing the recording ends it, and clearing
            // activeRecording lets the next press start a new one.
            if (isRecording.value) {
                controller.activeRecording?.close()
                controller.activeRecording = null
                isRecording.value = false
                return
            }
            val file = viewModel.createMediaFile(MediaType.VIDEO)
            // Audio is added only if RECORD_AUDIO is granted; otherwise the video is recorded
            // without sound.
            val withAudio = ContextCompat.checkSelfPermission(controller.context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED
            val onFinished = CallbackAction(viewModel, 0, isRecording)
            val videoCapture = controller.videoCapture
            val started: Boolean
            // No recording starts if video capture is not bound yet or another recording is still
            // active; isRecording then ends up false and the created file stays unused.
            if (videoCapture == null || controller.activeRecording != null) {
                started = false
            } else {
                // Creates the target directory so the recorder can write the file.
                file.parentFile?.mkdirs()
                val outputOptions = FileOutputOptions.Builder(file).build()
                val pendingRecording = videoCapture.output.prepareRecording(controller.context, outputOptions)
                if (withAudio &&
                    ContextCompat.checkSelfPermission(controller.context, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        pendingRecording.withAudioEnabled()
                    } catch (e: SecurityException) {
                        // Without the permission the video is recorded silently
                    }
                }
                // Keeping the returned recording is what lets the next press close it.
                controller.activeRecording = pendingRecording.start(
                    controller.executor,
                    RecordingEventConsumer(controller, onFinished, file, 0)
                )
                started = true
            }
            // Set only after start returned, so the UI shows recording only when a recording
            // really began.
            isRecording.value = started
            return
        }
        val file = viewModel.createMediaFile(MediaType.PHOTO)
        // The photo is added only when takePhoto reports success.
        if (controller.takePhoto(file)) {
            viewModel.addCapturedMedia(file, MediaType.PHOTO)
        }
    }
}
