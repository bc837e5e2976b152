// Stand-in for CameraX video (androidx.camera.video; not served): a recording writes a short file
// through the stand-in camera device and reports Finalize when stopped.
package androidx.camera.video

import android.content.Context
import android.net.Uri
import androidx.camera.core.UseCase
import androidx.core.util.Consumer
import standin.camera.StandinCamera
import java.io.File
import java.util.concurrent.Executor

class Quality private constructor(val name: String) {
    companion object {
        @JvmField val SD = Quality("SD")
        @JvmField val HD = Quality("HD")
        @JvmField val FHD = Quality("FHD")
        @JvmField val UHD = Quality("UHD")
    }
}

class FallbackStrategy private constructor(val quality: Quality) {
    companion object {
        @JvmStatic fun lowerQualityOrHigherThan(quality: Quality) = FallbackStrategy(quality)
    }
}

class QualitySelector private constructor(val quality: Quality) {
    companion object {
        @JvmStatic fun from(quality: Quality, fallbackStrategy: FallbackStrategy): QualitySelector = QualitySelector(quality)
    }
}

interface VideoOutput

class FileOutputOptions private constructor(val file: File) {
    class Builder(private val file: File) {
        fun build() = FileOutputOptions(file)
    }
}

class OutputResults(val outputUri: Uri)

open class VideoRecordEvent internal constructor() {
    class Start internal constructor() : VideoRecordEvent()
    class Finalize internal constructor(val outputResults: OutputResults, val error: Int) : VideoRecordEvent() {
        fun hasError(): Boolean = error != ERROR_NONE

        companion object {
            const val ERROR_NONE = 0
            const val ERROR_UNKNOWN = 1
        }
    }
}

class Recorder private constructor() : VideoOutput {
    class Builder {
        /**
         * The selector is dropped, so neither quality nor fallback ever changes the written file,
         * unlike CameraX.
         */
        fun setQualitySelector(qualitySelector: QualitySelector): Builder = this
        fun build(): Recorder = Recorder()
    }

    fun prepareRecording(context: Context, outputOptions: FileOutputOptions): PendingRecording = PendingRecording(outputOptions.file)
}

class PendingRecording internal constructor(private val file: File) {
    fun withAudioEnabled(): PendingRecording = this

    fun start(listenerExecutor: Executor, listener: Consumer<VideoRecordEvent>): Recording {
        // The whole file is written here at start, before Start is sent, rather than recorded
        // until stop; stop only reports Finalize, with ERROR_UNKNOWN when this write failed.
        val written = StandinCamera.writeVideo(file)
        listenerExecutor.execute { listener.accept(VideoRecordEvent.Start()) }
        return Recording {
            val error = if (written) VideoRecordEvent.Finalize.ERROR_NONE else VideoRecordEvent.Finalize.ERROR_UNKNOWN
            listenerExecutor.execute { listener.accept(VideoRecordEvent.Finalize(OutputResults(Uri.fromFile(file)), error)) }
        }
    }
}

class Recording internal constructor(private val onFinish: () -> Unit) : AutoCloseable {
    private var finished = false

    fun stop() = close()

    override fun close() {
        if (finished) return
        finished = true
        onFinish()
    }
}

class VideoCapture<T : VideoOutput> private constructor(val output: T) : UseCase() {
    companion object {
        @JvmStatic fun <T : VideoOutput> withOutput(videoOutput: T): VideoCapture<T> = VideoCapture(videoOutput)
    }
}
