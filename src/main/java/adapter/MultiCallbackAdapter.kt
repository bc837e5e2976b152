/*
 * Routes many unrelated callbacks through one class. The constructor's kind picks a branch, and
 * target and payload are cast to whatever that branch expects. The methods a, addPictureData and c
 * handle frame-format, spreadsheet signature-picture and forwarding callbacks. apply builds future
 * results for capture and session setup. attachCompleter hands a completer to deferred work and
 * returns a text label for it. Nothing is kept between calls beyond the three constructor values,
 * so a mismatched kind, target and payload fails at the first cast.
 */
package adapter

import android.content.Context
import android.os.SystemClock
import android.view.Surface

import androidx.camera.camera2.internal.G0_2
import androidx.camera.camera2.internal.X_2
import androidx.camera.core.impl.L_2
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.U_2
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.m0_2
import androidx.camera.core.l0_2
import androidx.camera.core.n0_2
import androidx.camera.core.o0_2
import androidx.camera.core.r_2
import androidx.camera.core.s_2
import androidx.camera.view.u_2

import capture.TakePictureResolver
import completer.Completer
import completer.PendingCompletion
import completer.Resolver
import effects.CompleterConsumer
import effects.StreamOwner
import effects.StreamUpdateListener
import effects.TaskRunnable
import futures.AsyncTransform
import futures.FutureChain
import futures.FutureOps
import futures.ImmediateResult
import futures.TimedResolver
import gl.FrameFormat
import gl.GlChecks
import helpers.ExecutorSource
import helpers.ResolverFutures
import listenable.ListenableResult
import pipeline.CompleterCallback
import pipeline.ImageSource
import processing.FrameProcessor
import provider.ProviderHolder
import setup.InitStep

import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import org.apache.poi.common.usermodel.PictureType
import org.apache.poi.openxml4j.exceptions.InvalidFormatException
import org.apache.poi.poifs.crypt.dsig.SignatureLine
import org.apache.poi.xssf.usermodel.XSSFSheet
import org.apache.poi.xssf.usermodel.XSSFSignatureLine

/**
 * Only apply, c and attachCompleter read kind; a and addPictureData cast target and payload
 * without checking it.
 */
class MultiCallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : AsyncTransform,
    Resolver,
    e0_2,
    SignatureLine.AddPictureData,
    n0_2 {

    override fun a(info: androidx.camera.core.j_2) {
        // YUV is chosen only when both the payload's c.a() and info.d are true; any other
        // combination gives DEFAULT.
        val processor = target as FrameProcessor
        val format = if ((payload as o0_2).c.a() && info.d) {
            FrameFormat.YUV
        } else {
            FrameFormat.DEFAULT
        }

        val renderer = processor.renderer
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread)
        // The texture is reactivated only on a format change. For example, two DEFAULT calls in a
        // row leave the renderer untouched once the checks pass.
        if (renderer.currentFormat as FrameFormat != format) {
            renderer.currentFormat = format
            renderer.activateTexture(renderer.textureId)
        }
    }

    /**
     * Delegates to XSSFSignatureLine.a with the stored signature line and sheet; an
     * InvalidFormatException raised there propagates to the caller.
     */
    @Throws(InvalidFormatException::class)
    override fun addPictureData(pictureData: ByteArray, pictureType: PictureType): String {
        return XSSFSignatureLine.a(
            target as XSSFSignatureLine,
            payload as XSSFSheet,
            pictureData,
            pictureType
        )
    }

    /**
     * Failures come back as ImmediateResult values carrying an exception rather than being thrown.
     */
    override fun apply(input: Any?): ListenableResult {
        return when (kind) {
            0 -> {
                val handler = target as CaptureRequestHandler
                val configs = payload as ArrayList<*>
                // Both rotation options are read from configs[0], so configs must be non-empty.
                // When a lookup throws IllegalArgumentException, the preset default (100 or 0) is
                // kept.
                val firstOptions = (configs[0] as L_2).b
                var targetOption: Any? = 100
                try {
                    targetOption = firstOptions.c(L_2.j)
                } catch (e: IllegalArgumentException) {
                }
                val targetRotation: Int = Objects.requireNonNull<Int>(targetOption as Int?)
                val secondOptions = (configs[0] as L_2).b
                var relativeOption: Any? = 0
                try {
                    relativeOption = secondOptions.c(L_2.i)
                } catch (e: IllegalArgumentException) {
                }
                val relativeRotation: Int = Objects.requireNonNull<Int>(relativeOption as Int?)
                val node = (handler.owner.config as PipelineState).node
                // Without a processing node, no picture is attempted, and a failed result with the
                // not-ready message is returned.
                if (node != null) {
                    val renderer =
                        node.processor as FrameProcessor
                    FutureOps.propagate(
                        ResolverFutures.create(
                            TakePictureResolver(
                                targetRotation,
                                relativeRotation,
                                renderer
                            )
                        )
                    )
                } else ImmediateResult(
                    Exception("Failed to take picture: pipeline is not ready."),
                    1
                )
            }

            // Calls a() on the target, then a() on the payload, and returns the target's l()
            // result.
            3 -> {
                val allH = target as androidx.camera.camera2.internal.n0_2
                allH.a()
                (payload as l0_2).a()
                allH.l()
            }

            5 -> {
                val sur = target as X_2
                // The timed resolver gets a 3000 ms bound and runs on the target's executor c.
                val millis =
                    TimeUnit.SECONDS.toMillis(3L)
                val ops =
                    payload as PendingCompletion
                val executor = sur.c
                ResolverFutures.create(TimedResolver(ops, executor, millis, 1))
            }

            else -> {
                val listenable =
                    input as List<Any?>
                val deferrable = (target as G0_2)
                androidx.camera.core.c_2.b(
                    "SyncCaptureSessionBase",
                    "[" + deferrable + "] getSurface done with results: " + listenable
                )
                // An empty surface list fails at once, before any null check.
                if (listenable.isEmpty()) {
                    ImmediateResult(
                        IllegalArgumentException("Unable to open capture session without surfaces"),
                        1
                    )
                } else if (listenable.contains(null)) {
                    // The first null picks the reported surface. For input [s0, null, null],
                    // indexOf gives 1, so payload[1] goes into the Surface closed failure.
                    val headIdx =
                        listenable.indexOf(null)
                    val outSurface = (payload as ArrayList<*>)[headIdx] as U_2
                    ImmediateResult(
                        T_2(
                            "Surface closed",
                            outSurface
                        ), 1
                    )
                } else {
                    FutureOps.immediate(listenable)
                }
            }
        }
    }

    /**
     * Passes the stored target, not the incoming source, to the payload's c; kind 8 casts it to
     * f0_2, and any other kind casts it to ImageSource.
     */
    override fun c(source: f0_2) {
        when (kind) {
            8 -> {
                val camera = target as androidx.camera.core.f0_2
                (payload as e0_2).c(camera)
            }

            else -> {
                val imageSource = target as ImageSource
                (payload as e0_2).c(imageSource)
            }
        }
    }

    /**
     * Each branch passes the completer on or stores it, and none completes it here; the returned
     * string only labels the work.
     */
    override fun attachCompleter(completer: Completer): Any? {
        return when (kind) {
            1 -> {
                val processCameraProvider = target as ProviderHolder
                val cXContext = payload as s_2
                // The chain is built while holding the provider's lock. It starts from an
                // already-completed empty result, and immediate executors are used for both the
                // transform and the callback.
                synchronized(processCameraProvider.lock) {
                    val start =
                        FutureChain.from(ImmediateResult.EMPTY)
                    val initStep =
                        InitStep(
                            cXContext,
                            5
                        )
                    val initTransform =
                        AsyncFunctionWrapper(
                            initStep,
                            1
                        )
                    val schedule = ExecutorSource.immediate()
                    FutureOps.addCallback(
                        FutureOps.transform(start, initTransform, schedule),
                        CompleterCallback(completer, 1, cXContext),
                        ExecutorSource.immediate()
                    )
                }
                "ProcessCameraProvider-initializeCameraX"
            }

            2 -> {
                target as StreamOwner
                // The completer's hash code is stored under the streamUpdate key in the config's
                // map and reused in the label.
                val surfaceHashCode = completer.hashCode()
                val videoOutputConfig = payload as androidx.camera.core.impl.z0_2
                (videoOutputConfig.b.g as m0_2).a.put("androidx.camera.video.VideoCapture.streamUpdate", surfaceHashCode)
                // isReleased is shared by the listener and the runnable, so both see the same
                // flag.
                val isReleased = AtomicBoolean(false)
                val surfaceRelease = StreamUpdateListener(
                    isReleased,
                    completer,
                    videoOutputConfig
                )
                val releaseOnCap = TaskRunnable(
                    isReleased,
                    videoOutputConfig,
                    surfaceRelease,
                    2
                )
                completer.addListener(
                    ExecutorSource.immediate(),
                    releaseOnCap
                )
                videoOutputConfig.b.b(surfaceRelease)
                // A hash code of 255 gives androidx.camera.video.VideoCapture.streamUpdate[0xff].
                String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
            }

            4 -> {
                val registry = target as X_2
                val mainExecutor = ExecutorSource.mainThread()
                val reference = payload as AtomicReference<*>
                // The completer goes into a task on the main-thread executor; the label is
                // returned without waiting for that task.
                mainExecutor.execute(
                    TaskRunnable(
                        registry,
                        reference,
                        completer,
                        6
                    )
                )
                "OnScreenFlashStart"
            }

            7 -> {
                val cx = target as s_2
                // The time is read before execute, so the task receives the request time rather
                // than its own start time.
                val nowMs =
                    SystemClock.elapsedRealtime()
                val ctx = payload as Context
                val handle: Executor = cx.d
                handle.execute(r_2(cx, ctx, handle, 1, completer, nowMs))
                "CameraX initInternal"
            }

            9 -> {
                val surfaceReq = target as o0_2
                (payload as AtomicReference<Any?>).set(completer)
                String.format("SurfaceRequest-surface-recreation(%s)", surfaceReq.hashCode())
            }

            else -> {
                // The surface goes to h.b with a CompleterConsumer wrapping the completer, on the
                // immediate executor.
                val surfaceNative = target as u_2
                androidx.camera.core.c_2.b("TextureViewImpl", "Surface set on Preview.")
                (surfaceNative.h).b(
                    payload as Surface,
                    ExecutorSource.immediate(),
                    CompleterConsumer(completer, 3)
                )
                String.format("provideSurface[request=%s surface=%s]", surfaceNative.h, (payload as Surface))
            }
        }
    }
}
