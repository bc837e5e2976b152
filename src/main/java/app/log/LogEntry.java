/*
 * Mutable holder for the LoggerRef that QueueLogger attaches to each event it queues.
 */
package app.log;

import app.logref.LoggerRef;

public final class LogEntry {
    public LoggerRef tag;
}
