/*
 * A single Runnable that switches on kind to one of many unrelated jobs. Each job casts target to
 * the type it needs, so a kind paired with the wrong target type throws ClassCastException.
 * Several jobs guard shared state with a lock that belongs to the target: the zoom reset, the Room
 * invalidation refresh, the value hand-off, the task runner loop and the sequential executor
 * drain. Kind 1 calls queryInvalidatedIds inside a write transaction, and kind 18 runs drainQueue
 * through drainOrFail. Kinds 7 and 11 hand this same instance back to be run again.
 */
package app.collections

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.work.Worker
import connection.ConnectionResult
import deferred.DeferredCall
import executor.HandlerTask
import executor.SequentialExecutor
import future.CancelableFuture
import listener.ApiListener
import room.InvalidationTracker
import room.PendingTask
import scheduling.Scheduler
import sql.SqlQuery
import store.SqliteEventStore
import tasks.TaskRunner
import util.ValueHolder
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/** Runnable, das je nach [kind] eine von mehreren Aufgaben auf [target] ausführt. */
class TaskRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val controller = target as AutoZoomController
                synchronized(controller.lock) {
                    // The reset applies only in state 2 while the controller is open. All checks
                    // and the zoom change happen under controller.lock, so they see one consistent
                    // state.
                    if (controller.state == 2 && !controller.closed.get()) {
                        val resetFuture = controller.resetFuture
                        if (resetFuture != null && !resetFuture.isCancelled &&
                            controller.currentZoom > 1.0f &&
                            controller.elapsed() >= controller.options.resetThreshold
                        ) {
                            AutoZoomController.logger.d("AutoZoom", "Reset zoom = 1")
                            controller.setZoom(1.0f, AutoZoomEvent.SCANNER_AUTO_ZOOM_AUTO_RESET, null)
                        }
                    }
                }
            }
            1 -> {
                val tracker = target as InvalidationTracker
                // The read lock is held for the whole refresh and released in finally, which also
                // runs on the early return below.
                val lock = tracker.database.readWriteLock.readLock()
                lock.lock()
                val set: Set<Int> = try {
                    // Only the run that flips the pending flag from true to false goes on, so two
                    // queued runs for one request query only once.
                    if (tracker.ensureInitialized() &&
                        tracker.pendingRefresh.compareAndSet(true, false) &&
                        !tracker.database.inTransaction()
                    ) {
                        val database = tracker.database.openHelper().writableDatabase()
                        database.beginTransaction()
                        try {
                            // The read and the cleanup in queryInvalidatedIds commit together. If
                            // either throws, setTransactionSuccessful is skipped and
                            // endTransaction rolls both back.
                            queryInvalidatedIds().also { database.setTransactionSuccessful() }
                        } finally {
                            database.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e1: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e1)
                    // A closed or failing database yields an empty set, so no observer is
                    // notified.
                    emptySet()
                } catch (e1: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e1)
                    emptySet()
                } finally {
                    lock.unlock()
                }
                if (set.isNotEmpty()) {
                    // Observers are notified after the database lock has been released, under the
                    // observer map's own lock.
                    synchronized(tracker.observerMap) {
                        for (entry in tracker.observerMap) {
                            entry.value.notifyTables(set)
                        }
                    }
                }
            }
            2 -> {
                val worker = target as Worker
                try {
                    // Any Throwable from doWork, Errors included, is caught and passed to q.k
                    // instead of leaving the thread; a normal result goes to q.j.
                    val result = worker.doWork()
                    worker.q.j(result)
                } catch (e1: Throwable) {
                    worker.q.k(e1)
                }
            }
            3 -> {
                val view = target as androidx.appcompat.widget.K_2
                view.F = null
                view.drawableStateChanged()
            }
            4 -> {
                val view = target as SearchAutoComplete
                if (view.r) {
                    (view.context.getSystemService("input_method") as InputMethodManager).showSoftInput(view, 0)
                    view.r = false
                }
            }
            5 -> {
                val menuView = (target as Toolbar).b
                if (menuView != null) {
                    val presenter = menuView.N
                    if (presenter != null) {
                        presenter.i()
                    }
                }
            }
            6 -> {
                val view = target as androidx.compose.ui.platform.t_2
                view.removeCallbacks(this)
                val lastEvent = view.ok
                if (lastEvent != null) {
                    // Werkzeugtyp 3 ist die Maus
                    val isMouse = lastEvent.getToolType(0) == 3
                    val actionMasked = lastEvent.actionMasked
                    // The last event is replayed unless it ended the gesture. Action 1 (up) ends
                    // it for any tool, and for a mouse 10 (hover exit) ends it too.
                    if (if (isMouse) actionMasked != 10 && actionMasked != 1 else actionMasked != 1) {
                        // Hover enter (9) and hover move (7) are replayed as 7, and everything
                        // else as 2 (move); for example, a finger move replays as 2.
                        val action = if (actionMasked != 7 && actionMasked != 9) 2 else 7
                        view.E(lastEvent, action, view.pk, false)
                    }
                }
            }
            7 -> {
                val helper = target as androidx.core.widget.c_2
                if (helper.I) {
                    val scroller = helper.b
                    // On the first pass after G is set, e and f start at the current animation
                    // time, so the first delta covers no earlier time.
                    if (helper.G) {
                        helper.G = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.e = now
                        scroller.g = -1L
                        scroller.f = now
                        scroller.h = 0.5f
                    }
                    // Scrolling stops once g is positive and more than i milliseconds have passed
                    // since g, or when e() returns false. Otherwise this step scrolls and posts
                    // itself again for the next animation frame.
                    if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i ||
                        !helper.e()
                    ) {
                        helper.I = false
                    } else {
                        val view = helper.n
                        if (helper.H) {
                            helper.H = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // Before the first scroll step, a single cancel event (action 3) is
                            // sent to the view.
                            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            view.onTouchEvent(event)
                            event.recycle()
                        }
                        if (scroller.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.a(currentAnimationTimeMillis)
                        val elapsed = currentAnimationTimeMillis - scroller.f
                        scroller.f = currentAnimationTimeMillis
                        // The factor 4v - 4v² peaks at 1 when v is 0.5. For example, v = 0.5 with
                        // 16 ms elapsed and d = 2 gives a delta of 32, while v = 0 or 1 gives 0.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.d).toInt()
                        helper.L.scrollListBy(delta)
                        view.postOnAnimation(this)
                    }
                }
            }
            8 -> (target as androidx.fragment.app.c_2).F.onDismiss(null)
            9 -> {
                (target as PendingTask).execute()
                throw NullPointerException()
            }
            10 -> {
                val liveData = target as androidx.lifecycle.z_2<Any?>
                val value: Any?
                synchronized(liveData.a) {
                    value = liveData.f
                    liveData.f = androidx.lifecycle.z_2.k
                }
                liveData.h(value)
            }
            11 -> while (true) {
                val runner = target as TaskRunner
                val task = synchronized(runner) { runner.awaitTaskToRun() } ?: return
                val queue = task.queue!!
                val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                val startNanos: Long
                // Timing is measured only when FINE logging is on; otherwise startNanos stays at
                // -1 and is never read.
                if (loggable) {
                    startNanos = System.nanoTime()
                    TaskLogs.log(task, queue, "starting")
                } else {
                    startNanos = -1L
                }
                try {
                    TaskRunner.runTask(runner, task)
                } catch (e1: Throwable) {
                    try {
                        (runner.backend.executor as ThreadPoolExecutor).execute(this)
                        throw e1
                    } finally {
                        if (loggable) {
                            TaskLogs.log(
                                task, queue,
                                "failed a run in " + TaskLogs.formatDuration(System.nanoTime() - startNanos),
                            )
                        }
                    }
                }
                if (loggable) {
                    TaskLogs.log(
                        task, queue,
                        "finished run in " + TaskLogs.formatDuration(System.nanoTime() - startNanos),
                    )
                }
            }
            12 -> (target as com.google.android.gms.common.api.internal.l_2).h()
            13 -> {
                val client = ((target as androidx.fragment.app.d_2).c as com.google.android.gms.common.api.internal.l_2).e
                client.disconnect(client.javaClass.name + " disconnecting because it was signed out.")
            }
            14 -> (target as com.google.android.gms.common.api.internal.v_2).k.b(ConnectionResult(4))
            15 -> throw NullPointerException()
            16 -> {
                val scheduler = target as Scheduler
                val store = scheduler.store
                val task = androidx.fragment.app.d_2(scheduler, 25)
                (store as SqliteEventStore).runGuarded(task)
            }
            17 -> {
                val holder = target as ValueHolder
                // getAndSet(null) clears the value atomically, so only the caller that saw a
                // pending value removes the callbacks.
                if ((holder.second as HandlerTask).pending.getAndSet(null) != null) {
                    (holder.first as Handler).removeCallbacks(holder.second as HandlerTask)
                }
            }
            18 -> drainOrFail()
            19 -> (target as CancelableFuture<*>).cancel(true)
            else -> {
                // Any kind not listed above, including negatives and values over 19, lands here
                // and clears the call's result and callback.
                val call = target as DeferredCall
                call.result = null
                call.callback = null
            }
        }
    }

    constructor(client: com.google.android.gms.common.api.internal.j_2, listener: ApiListener) : this(listener, 15)

    /**
     * If an Error escapes drainQueue, this sets workerState to 1 under the queue lock and rethrows
     * the Error. RuntimeExceptions never arrive here because drainQueue logs them.
     */
    private fun drainOrFail() {
        try {
            drainQueue()
        } catch (e1: Error) {
            synchronized((target as SequentialExecutor).queue) {
                (target as SequentialExecutor).workerState = 1
            }
            throw e1
        }
    }

    /**
     * Collects column 0 of every log row with invalidated = 1, and runs cleanupStatement only if
     * at least one row was found. Kind 1 calls this inside its transaction.
     */
    fun queryInvalidatedIds(): Set<Int> {
        val unmodifiableSet = buildSet {
            val cursor: Cursor =
                (target as InvalidationTracker).database.query(
                    SqlQuery(
                        "SELECT * FROM room_table_modification_log WHERE invalidated = 1;",
                        4,
                    ),
                    null,
                )
            cursor.use {
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        if (!unmodifiableSet.isEmpty()) {
            if ((target as InvalidationTracker).cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val h1 = (target as InvalidationTracker).cleanupStatement
                ?: throw IllegalArgumentException("Required value was null.")
            h1.execute()
        }
        return unmodifiableSet
    }

    /**
     * Runs the queued runnables one at a time on the calling thread until the queue is empty.
     */
    fun drainQueue() {
        val executor = target as SequentialExecutor
        var i = 0
        var z = false
        try {
            while (true) {
                val poll = synchronized(executor.queue) {
                    // The first pass claims the worker. If workerState is already 4 it returns at
                    // once; otherwise it counts a new run and sets state 4, and i stops this from
                    // happening again.
                    if (i == 0) {
                        if (executor.workerState == 4) {
                            return
                        }
                        executor.workerRunCount += 1L
                        executor.workerState = 4
                        i = 1
                    }
                    val next = executor.queue.poll() as Runnable?
                    if (next == null) {
                        // An empty queue sets workerState back to 1 under the same lock that
                        // guards polling.
                        executor.workerState = 1
                        return
                    }
                    next
                }
                // Thread.interrupted() clears the flag before each task, so a runnable doesn't see
                // an earlier interrupt. The flag is remembered in z and restored in finally,
                // however the drain ends.
                z = z or Thread.interrupted()
                try {
                    poll.run()
                } catch (e1: RuntimeException) {
                    // A failing runnable is logged and the loop moves on; Errors are not caught
                    // and reach drainOrFail.
                    androidx.camera.core.c_2.d("SequentialExecutor", "Exception while executing runnable $poll", e1)
                }
            }
        } finally {
            if (z) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
