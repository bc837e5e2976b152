/*
 * A LogSink that turns every logging call into a LogEntry on a shared queue, ignoring the message
 * and throwable it is given. Both enabled checks always return true, so callers never skip a call.
 * The queue, name and tag fields are public and never set by this class, so they must be assigned
 * before the first log call; a null queue makes recordEvent throw NullPointerException.
 */
package app.log;

import app.logging.LogSink;
import app.logref.LoggerRef;

import java.util.concurrent.LinkedBlockingQueue;

public final class QueueLogger implements LogSink {
    public LinkedBlockingQueue queue;
    public String name;
    public LoggerRef tag;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void log(String message, Throwable throwable) {
        recordEvent();
    }

    @Override
    public final void log(String message) {
        recordEvent();
    }

    @Override
    public final boolean isVerboseEnabled() {
        return true;
    }

    @Override
    public final void warn(String message, Throwable throwable) {
        recordEvent();
    }

    @Override
    public final void error(String message, Throwable throwable) {
        recordEvent();
    }

    @Override
    public final void info(String message) {
        recordEvent();
    }

    // Adds an entry pointing at the target logger to the queue.
    public final void recordEvent() {
        // A new entry for each call, so every logging call adds exactly one element to the queue.
        LogEntry logEntry = new LogEntry();
        System.currentTimeMillis();
        logEntry.tag = this.tag;
        Thread.currentThread().getName();
        // Each entry carries the tag that this logger holds at the moment of the call.
        this.queue.add(logEntry);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void warn(String message) {
        recordEvent();
    }

    @Override
    public final void error(String message) {
        recordEvent();
    }
}
