/*
 * Routes many unrelated callback interfaces through one class. Each override casts `target` to the
 * type its case expects and forwards the call. In members that switch on `selector`, the selector
 * chooses the case, and a target of the wrong type fails with ClassCastException. Members without
 * a `when` use `target` whatever the selector is. Because the selector is fixed at construction,
 * an instance only fits the interfaces whose branch or cast matches its target.
 */
package adapter

import android.content.Context
import android.os.SystemClock
import androidx.camera.core.P_2
import androidx.camera.core.Y_2
import androidx.camera.core.g0_2
import androidx.camera.core.imagecapture.o_2
import androidx.camera.core.impl.e0_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.y_2
import androidx.camera.view.u_2
import androidx.compose.runtime.b0_2
import async.AsyncTransform
import audio.AudioInput
import callback.OpenHelperCallback
import capture.CaptureHandler
import completer.CompleterAttacher
import completer.FutureCompleter
import database.DatabaseOpenHelper
import app.dispatch.DispatchRunnable
import executors.AppExecutors
import factories.FutureFactory
import fetch.FetchRequest
import functions.ObserverFunction
import functions.ValueCallback
import future.FutureResult
import handlers.ResultHandler
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlin.jvm.internal.s_2
import org.apache.poi.hssf.record.CellValueRecordInterface
import org.apache.poi.hssf.record.Record
import org.apache.poi.hssf.record.aggregates.RecordAggregate
import org.apache.poi.hssf.usermodel.HSSFSheet
import org.apache.poi.openxml4j.opc.PackagePartName
import org.apache.poi.openxml4j.opc.ZipPackage
import org.apache.poi.poifs.crypt.ChunkedCipherOutputStream
import org.apache.poi.poifs.filesystem.POIFSWriterEvent
import org.apache.poi.poifs.filesystem.POIFSWriterListener
import org.apache.poi.ss.usermodel.Name
import org.apache.poi.ss.usermodel.Table
import org.apache.poi.ss.util.AreaReference
import org.apache.poi.xssf.streaming.DeferredSXSSFSheet
import org.apache.poi.xssf.streaming.DeferredSXSSFWorkbook
import org.apache.poi.xssf.streaming.SXSSFSheet
import org.apache.poi.xssf.streaming.SXSSFWorkbook
import org.apache.poi.xssf.usermodel.XSSFPivotTable
import org.apache.poi.xssf.usermodel.XSSFSheet
import org.apache.xmlbeans.impl.store.A0_2
import org.apache.xmlbeans.impl.store.r0_2
import org.apache.xmlbeans.impl.store.x0_2
import schema.PivotSource
import settable.SettableResult
import snapshot.SnapshotGlobals
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import sqlite.OpenHelperFactory
import supplier.ValueSupplier
import tasks.CompleteListener
import tasks.PendingTask
import tasks.SuccessListener

/**
 * Shared adapter for many callback interfaces; [selector] picks the behaviour
 * and [target] is the object the call is forwarded to.
 */
class SwitchAdapter(
    val target: Any?,
    val selector: Int
) : AsyncTransform,
    CompleterAttacher,
    y_2,
    e0_2,
    OpenHelperFactory,
    SuccessListener,
    CompleteListener,
    RecordAggregate.RecordVisitor,
    ValueSupplier,
    POIFSWriterListener,
    SXSSFWorkbook.ISheetInjector,
    XSSFPivotTable.PivotTableReferenceConfigurator,
    x0_2
{
    // Fixes the selector at 27, which no `when` here tests, so this instance suits only members
    // that ignore the selector, such as `removeListener`.
    constructor(value: ObserverFunction): this(value as s_2, 27)

    override fun configureReference(source: PivotSource) {
        // Only 22 and 23 pick Name and Table targets; every other selector, including ones meant
        // for other interfaces, reaches the AreaReference cast.
        when(selector) {
            22 -> XSSFSheet.f(target as Name)
            23 -> XSSFSheet.j(target as Table)
            else -> XSSFSheet.c(target as AreaReference)
        }
    }

    @Throws(IOException::class)
    override fun writeSheetData(stream: OutputStream) {
        when (selector) {
            // Selector 20 writes a deferred sheet; any other value goes through SXSSFWorkbook.c
            // with an SXSSFSheet target.
            20 -> DeferredSXSSFWorkbook.d(target as DeferredSXSSFSheet, stream)
            else -> SXSSFWorkbook.c(target as SXSSFSheet, stream)
        }
    }

    // Appends each visited record to the target list in visit order, keeping duplicates.
    override fun visitRecord(record: Record) {
        (target as MutableList<Record>).add(record)
    }

    override fun processPOIFSWriterEvent(event: POIFSWriterEvent) {
        ChunkedCipherOutputStream.a(target as ChunkedCipherOutputStream, event)
    }

    // Selector 1 passes `param` to the factory; the default branch ignores `param` and reads
    // `d.g()` from the target.
    override fun apply(param: Any?): FutureResult? {
        return when (selector) {
            1 -> (target as FutureFactory).invoke(param) as FutureResult?
            else -> (target as androidx.camera.view.b_2).d.g()
        }
    }

    // Every branch hands the completer to the target, or schedules work that receives it, and
    // returns a label string for the pending operation.
    override fun attach(completer: FutureCompleter): Any {
        return when (selector) {
            2 -> {
                val source = target as AudioInput
                // The release runs on the audio source's own executor, inside DispatchRunnable
                // case 7 holding both source and completer.
                source.executor.execute(DispatchRunnable(source, 7, completer))
                "AudioSource-release"
            }
            6 -> {
                val request = target as FetchRequest
                AppExecutors.executor().execute(androidx.camera.core.imagecapture.s_2(request, 5, completer))
                // The label appends the current uptime, for example "req [fetch@12345]", so
                // repeated fetches of one request differ when made at different milliseconds.
                request.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            9 -> {
                (target as u_2).k.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
            14 -> {
                val listener = target as androidx.camera.camera2.internal.l_2
                listener.c = completer
                "RequestCompleteListener[" + listener + "]"
            }
            else -> {
                // Reached by any selector other than 2, 6, 9 or 14.
                val result = target as SettableResult
                result.completer = completer
                "SettableFuture hashCode: " + result.hashCode()
            }
        }
    }

    override fun onSuccess(param: Any?) {
        (target as ResultHandler).invoke(param)
    }

    // Reads the holder's value at call time, so a callback replaced in the holder is the one
    // invoked.
    fun dispatchValue(value: Any?) {
        ((target as b0_2<Any?>).value as ValueCallback).invoke(value)
    }

    // Selectors 16 and 17 delegate to POI helpers; all others return the target file's absolute
    // path.
    override fun get(): Any? = when (selector) {
        16 -> HSSFSheet.c(target as CellValueRecordInterface)
        17 -> ZipPackage.a(target as PackagePartName)
        else -> (target as File).absolutePath
    }

    // Closes the target whether or not the task succeeded; the task itself is not inspected.
    override fun onComplete(it: PendingTask) {
        (target as g0_2).close()
    }

    override fun a(item: g0_2?) {
        (target as y_2).a(item)
    }

    override fun c(reader: f0_2) {
        when(selector) {
            4 -> {
                val target = this.target as Y_2
                // The counter rises under the lock of `target.b`, while `g(reader)` runs after
                // that lock is released.
                synchronized(target.b) {
                    target.n++
                }
                target.g(reader)
                return
            }
            else -> {
                val targeter = target as CaptureHandler
                try {
                    // A null result produces an error only when a pending request exists; with no
                    // pending request, nothing is reported.
                    val imageProxy = reader.c()
                    if (imageProxy != null) {
                        targeter.handleImage(imageProxy)
                    } else {
                        (targeter.pendingRequest as o_2?)?.let { request ->
                            targeter.sendError(androidx.camera.core.imagecapture.e_2(request.a, P_2("Failed to acquire latest image", null)))
                        }
                    }
                    // Returning here means no further handling follows for this image.
                    return
                } catch (e: IllegalStateException) {
                    (targeter.pendingRequest as o_2?)?.let { request ->
                        targeter.sendError(androidx.camera.core.imagecapture.e_2(request.a, P_2("Failed to acquire latest image", e)))
                    }
                    // An IllegalStateException from the reader becomes the same error, with the
                    // exception attached as its cause.
                    return
                }
            }
        }
    }

    override fun process(): Int = when (selector) {
        // Selector 25 forwards a fixed argument of 1024.
        25 -> (target as r0_2).a(1024)
        else -> {
            // Reads the next buffered character, or -1 when nothing is left.
            val source = target as A0_2
            var available = source.F()
            // Keeps calling `F()` while less than one character is available and `u()` reports
            // true.
            while (available < 1 && source.u()) {
                available = source.F()
            }
            if (available == 0) {
                -1
            } else {
                val buffer = source.z
                val position = source.y
                val next = buffer[position]
                // The index wraps; with a buffer of 8, index 7 becomes 0.
                source.y = (position + 1) % buffer.size
                source.w++
                next.code
            }
        }
    }

    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val context = target as Context
        val callback = configuration.callback as OpenHelperCallback
        val name = configuration.name as String?
        return if (name != null && name.length != 0) {
            // The context, name and callback are passed along with two `true` flags.
            DatabaseOpenHelper(context, name, callback, true, true)
        } else {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
    }

    fun removeListener() {
        val acquisition = target as s_2
        // Reassigning the observer list inside `SnapshotGlobals.lock` keeps concurrent updates
        // from overwriting each other.
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.observers = kotlin.collections.m_2.S(SnapshotGlobals.observers as List<*>, acquisition)
        }
    }
}
