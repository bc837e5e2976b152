/*
 * Holds the executor, worker factory, data store, event log and metrics that the scheduler runtime
 * works with. All five are set once in the constructor and never reassigned.
 */
package scheduling;

import runtime.SchedulerLogSource;

import workers.WorkerFactory;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import store.DataStore;

import events.EventLog;

import metrics.Metrics;

public final class ExecutorRuntime implements SchedulerRuntime {
    /**
     * Static, so every instance shares it; it is named after SchedulerLogSource rather than this
     * class.
     */
    public static final Logger LOGGER = Logger.getLogger(SchedulerLogSource.class.getName());

    public final Executor executor;
    public final WorkerFactory workerFactory;
    public final DataStore dataStore;
    public final EventLog eventLog;
    public final Metrics metrics;

    public ExecutorRuntime(Executor executor, WorkerFactory workerFactory, DataStore dataStore, EventLog eventLog, Metrics metrics) {
        this.executor = executor;
        this.workerFactory = workerFactory;
        this.dataStore = dataStore;
        this.eventLog = eventLog;
        this.metrics = metrics;
    }
}
