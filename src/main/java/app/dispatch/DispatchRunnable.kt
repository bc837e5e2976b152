/*
 * Packs many unrelated small callbacks into one Runnable type so that each can be posted as a
 * single object. run switches on number, and each case casts target and param1 to the types that
 * case needs. A caller must pair each number with matching argument types; a mismatch only shows
 * up when run executes, as a ClassCastException. The secondary constructor fixes number 9, which
 * runs a command through a SerialGate. Cases 26 to 28 and the final else share one shape: read a
 * close flag, check a precondition, then pass the payload to the processor's executor.
 */
package app.dispatch

import app.actions.ActionHandler
import app.audio.AudioSource
import app.audio.AudioSourceException
import app.audio.ReaderTask
import app.collections.PreconditionUtil
import app.completion.ResultCompleter
import app.execution.OrderedExecutor
import app.futures.CancelledState
import app.futures.ResultFuture
import app.gate.SerialGate
import app.listeners.ListenerHost
import app.propagation.FutureLinks
import app.recording.VideoRecorder
import app.request.CaptureRequester
import app.session.SessionHandle
import app.signature.channel.SignatureOfferer
import app.util2.FutureUtil
import app.work.TokenCallback
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.view.Surface
import androidx.camera.camera2.internal.t0_2
import androidx.camera.camera2.internal.y_2
import androidx.camera.core.impl.B0_2
import androidx.camera.core.impl.D0_2
import androidx.camera.core.impl.L0_2
import androidx.camera.core.impl.z0_2
import androidx.camera.core.o0_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runnable that performs one of several actions on [target] and [param1], chosen by [number].
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val number: Int,
    @JvmField val param1: Any?,
) : Runnable {

    /**
     * Builds case 9 with the gate as target and the command as param1, the reverse of this
     * constructor's argument order.
     */
    constructor(command: Runnable?, owner: SerialGate) :
            this(owner, 9, command)

    override fun run() {
        when (number) {

            0 -> {
                val command = param1 as Runnable?
                (target as OrderedExecutor).execute(command)
            }

            1 -> {
                (target as CursorListener).resultConsumer.accept(param1 as CursorDefinition?)
            }

            2 -> {
                val capture = target as CaptureSession
                val handle = capture.currentHandle
                // Identity comparison means a runnable posted for an older handle does nothing
                // once the session holds a different handle.
                if ((param1 as SessionHandle?) === handle) {
                    capture.refresh()
                }
            }

            // The callback is removed from both of the adapter's collections, so neither still
            // holds it.
            3 -> {
                val captureSessionStateCallback = target as SessionListener
                val sessionConfigAdapter = param1 as z0_2
                (sessionConfigAdapter.b.f as ArrayList<Any?>).remove(captureSessionStateCallback)
                sessionConfigAdapter.e.remove(captureSessionStateCallback)
            }

            4 -> {
                val captureSessionStateCallback = (target as ParsedEntityCallback).delegate as DocumentSaverCallback
                val surface = param1 as Surface?
                captureSessionStateCallback.surfaceTarget.setSurface(surface)
            }

            5 -> {
                val recorder = target as VideoRecorder
                val throwable = param1 as Throwable?
                androidx.camera.core.c_2.d("Recorder", "Error occurred after audio source started.", throwable)
                // Every throwable is passed to c_2.d with the "Recorder" tag, but only an
                // AudioSourceException goes on to the recorder's callback.
                if (throwable is AudioSourceException) {
                    (recorder.callback as ErrorConsumer).accept(throwable)
                }
            }

            6 -> {
                val audioSource = target as AudioSource
                // The state is mapped through y_2.m. Values 0 and 1 may replace the provider, 2
                // throws AssertionError, and any other value does nothing.
                when (y_2.m(audioSource.state)) {
                    0, 1 -> {
                        // The identity check below skips applyProvider when the same provider is
                        // posted again.
                        val prevState = audioSource.provider
                        val newState = param1 as androidx.camera.video.internal.encoder.u_2?
                        if (prevState !== newState) {
                            audioSource.applyProvider(newState)
                        }
                    }
                    2 -> throw AssertionError("AudioSource is released")
                }
            }

            // The release order is: detach the provider, set the disabled flag, close the reader,
            // finish the stream, then move to state 3.
            7 -> {
                val completer = param1 as ResultCompleter<Any?>?
                val audioSource = target as AudioSource
                try {
                    when (y_2.m(audioSource.state)) {
                        0, 1 -> {
                            audioSource.applyProvider(null)

                            (audioSource.recordingCallback.disabled as AtomicBoolean).getAndSet(true)

                            // Close the reader once and run its final task on its executor.
                            val reader = audioSource.reader
                            // getAndSet makes the reader close only once, even if release runs
                            // again. The ReaderTask built with 3 runs on the reader's own
                            // executor, not on this thread.
                            if (!reader.closed.getAndSet(true)) {
                                reader.executor.execute(ReaderTask(reader, 3))
                            }

                            audioSource.finishStream()

                            audioSource.moveToState(3)
                        }
                    }
                    // The completer receives null even when the state skipped the release steps. A
                    // throwable from those steps goes to setException instead of leaving run.
                    completer!!.set(null)
                } catch (t: Throwable) {
                    completer!!.setException(t)
                }
            }

            8 -> {
                val level = (target as AudioSource).audioLevel
                val archiveKind = param1 as VideoRecorder
                (archiveKind.host as FormDao).audioLevel = level
            }

            9 -> {
                val command = this.param1 as Runnable
                val g = this.target as SerialGate
                // The finally block calls scheduleNext even when the command throws, so the gate
                // still advances; the exception then continues out of run.
                try {
                    command.run()
                } finally {
                    g.scheduleNext()
                }
            }

            10 -> {
                val videoRecorder = target as TokenCallback
                val newAudioState = param1 as androidx.work.impl.j_2
                (videoRecorder.launcher as VideoRecorder).stopWork(newAudioState, 3)
            }

            11 -> {
                val clients = this.target as List<SignatureOfferer>
                val item = this.param1 as ListenerHost
                // Each client is offered the host's current value, read again for each client, in
                // list order.
                for (client in clients) {
                    client.offer(item.currentValue)
                }
            }

            12 -> {
                val videoOutput = (this.target as CaptureRequester)
                val request = param1 as ResultFuture<Any?>
                // If the output's future already holds CancelledState, the request is cancelled
                // with interruption allowed. Otherwise the request is linked to the future from
                // worker.start(), so the worker only starts when the output is not cancelled.
                if (!(videoOutput.resultFuture.value is CancelledState)) {
                    request.setFuture(videoOutput.worker.start())
                } else {
                    request.cancel(true)
                }
            }

            13 -> {
                val holder = (target as androidx.camera.camera2.internal.n_2).z
                val callbacks = holder.b as HashSet<Any?>
                val callback = param1 as androidx.camera.core.impl.m_2?
                callbacks.remove(callback)
                (holder.c as ArrayMap<Any?, Any?>).remove(callback)
            }

            // v() is called on this runnable's thread. Its future is wrapped in i_2, and
            // FutureLinks.propagate forwards the outcome to the completer.
            14 -> {
                val captureSessionStateCallback = this.target as androidx.camera.camera2.internal.n_2
                val future = captureSessionStateCallback.v()
                FutureLinks.propagate(
                    FutureUtil.getFuture(
                        androidx.camera.camera2.internal.i_2(
                            captureSessionStateCallback,
                            future
                        )
                    ), param1 as ResultCompleter<D0_2?>?
                )
            }

            15 -> {
                val deviceStateCallback = target as androidx.camera.camera2.internal.l_2
                val toBeRemoved = HashSet<androidx.camera.camera2.internal.m_2>()
                val listeners = deviceStateCallback.b as HashSet<androidx.camera.camera2.internal.m_2>
                // Listeners that return true are collected first and removed after the loop,
                // because removing from the HashSet while iterating it would throw
                // ConcurrentModificationException.
                for (signalListener in listeners) {
                    if (signalListener
                            .onCaptureResult(param1 as TotalCaptureResult?)
                    ) {
                        toBeRemoved.add(signalListener)
                    }
                }
                if (toBeRemoved.isNotEmpty()) {
                    listeners.removeAll(toBeRemoved)
                }
            }

            16 -> {
                (target as Surface).release()
                (param1 as SurfaceTexture).release()
            }

            17 -> {
                val captureSessionStateCallback = this.target as androidx.camera.camera2.internal.C_2
                val captureSession = captureSessionStateCallback.R
                // With no current session the completer gets false; otherwise it gets what w
                // returns for the id derived from that session.
                val completer = param1 as ResultCompleter<Boolean>?
                if (captureSession == null) {
                    completer!!.set(false)
                } else {
                    val useCaseId = androidx.camera.camera2.internal.C_2.w(captureSession)
                    val future = captureSessionStateCallback.b.w(useCaseId)
                    completer!!.set(future)
                }
            }

            18 -> {
                val captureSessionStateCallback = this.target as androidx.camera.camera2.internal.C_2
                val useCase = param1 as String?
                captureSessionStateCallback.t("Use case $useCase INACTIVE", null)
                val useCaseInfoMap = captureSessionStateCallback.b.c as LinkedHashMap<Any?, Any?>
                // The entry's f is cleared, and the entry is removed only when its e is also
                // false. K() runs whether or not the use case was present.
                if (useCaseInfoMap.containsKey(useCase)) {
                    val sessionConfigAdapter = useCaseInfoMap[useCase] as L0_2
                    sessionConfigAdapter.f = false
                    if (!sessionConfigAdapter.e) {
                        useCaseInfoMap.remove(useCase)
                    }
                }
                captureSessionStateCallback.K()
            }

            19 -> {
                val config = this.param1 as D0_2?
                (this.target as B0_2).a(config)
            }

            20 -> {
                val listener = param1 as androidx.camera.camera2.internal.U_2?
                val sessionCallback = target as androidx.camera.camera2.internal.n_2
                (sessionCallback.b.b as HashSet<Any?>).remove(listener)
            }

            21 -> {
                (target as t0_2).c(param1 as ResultCompleter<Void>?)
            }

            22 -> {
                val actionHandler = this.target as ActionHandler
                val future = this.param1 as androidx.camera.core.impl.e0_2
                future.c(actionHandler)
            }

            23 -> {
                // a() runs on the target node first, then on param1 only when param1 is not null.
                val processingNode = target as androidx.camera.core.f0_2
                processingNode.a()
                val node = param1 as androidx.camera.core.f0_2? // This is nullable.
                node?.a()
            }

            24 -> {
                val viewGroup = this.target as androidx.camera.core.Y_2
                val future = this.param1 as androidx.camera.core.impl.e0_2
                future.c(viewGroup)
            }

            25 -> {
                (this.target as androidx.camera.core.b0_2).c(this.param1 as o0_2?)
            }

            26 -> {
                val imageCallback = (target as androidx.camera.core.imagecapture.o_2).g
                androidx.camera.core.impl.utils.o_2.a()
                // o_2.a() runs before the close flag is read. When the flag is set, the image is
                // closed here because no processor will take it.
                val closeRequested = imageCallback.g
                val image = param1 as androidx.camera.core.U_2?
                if (closeRequested) {
                    image!!.close()
                    return
                }
                // Fails with this message unless c.c has completed, so this case must run only
                // after that future is done.
                PreconditionUtil.checkState(
                    "onImageCaptured() must be called before onFinalResult()",
                    imageCallback.c.c.isDone
                )
                imageCallback.a()
                val processor = imageCallback.a
                // Processing continues on the processor's executor, as a u_2 built with the image
                // and 1.
                processor.b.execute(androidx.camera.core.imagecapture.u_2(processor, image, 1))
            }

            // Same shape as case 26, but a set close flag simply returns because there is no image
            // to close. The X_2 payload goes into an s_2 built with 1.
            27 -> {
                val imageCallback = (target as androidx.camera.core.imagecapture.o_2).g
                androidx.camera.core.impl.utils.o_2.a()
                if (imageCallback.g) {
                    return
                }
                PreconditionUtil.checkState(
                    "onImageCaptured() must be called before onFinalResult()",
                    imageCallback.c.c.isDone
                )
                imageCallback.a()
                val processor = imageCallback.a
                processor.b.execute(
                    androidx.camera.core.imagecapture.s_2(
                        processor, 1,
                        param1 as androidx.camera.core.X_2?
                    )
                )
            }

            // Unlike cases 26, 27 and the else branch, this bitmap path skips the isDone
            // precondition and the call to a() before posting.
            28 -> {
                val imageCallback = (target as androidx.camera.core.imagecapture.o_2).g
                androidx.camera.core.impl.utils.o_2.a()
                if (imageCallback.g) {
                    return
                }
                val processor = imageCallback.a
                processor.b.execute(androidx.camera.core.imagecapture.u_2(processor, param1 as Bitmap?, 2))
            }

            else -> {
                // The default for every other number, including negative values and values above
                // 28, uses the same checks as case 27. It then posts the P_2 info as a u_2 built
                // with 3, after calling o_2.a() a second time.
                val imageCallback = (target as androidx.camera.core.imagecapture.o_2).g
                androidx.camera.core.impl.utils.o_2.a()
                if (imageCallback.g) {
                    return
                }
                PreconditionUtil.checkState(
                    "onImageCaptured() must be called before onFinalResult()",
                    imageCallback.c.c.isDone
                )
                imageCallback.a()
                val captureResultImageInfo = param1 as androidx.camera.core.P_2?
                androidx.camera.core.impl.utils.o_2.a()
                val processor = imageCallback.a
                val listener = androidx.camera.core.imagecapture.u_2(processor, captureResultImageInfo, 3)
                processor.b.execute(listener)
            }
        }
    }
}
