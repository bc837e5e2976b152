package app.files

import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import java.io.File

/**
 * Receives the events of a video recording; when it is finalized, the controller's recording is
 * cleared and [onFinished] gets the file and whether it was recorded without error.
 */
class RecordingEventConsumer(
    private val controller: CameraController,
    private val onFinished: (Any?, Any?) -> Any?,
    private val file: File,
    private val kind: Int,
) : Consumer<VideoRecordEvent> {
    override fun accept(value: VideoRecordEvent) {
        if (value !is VideoRecordEvent.Finalize) return
        controller.activeRecording = null
        onFinished(file, !value.hasError())
    }
}
