/*
 * Builds an ExecutorRuntime from five injected providers. Each call to get asks every provider
 * once, in this order: executor, worker factory, data store, event log, metrics. It then passes
 * the results to a new ExecutorRuntime. Whether the collaborators are shared between runtimes
 * depends on the providers, but the runtime object is new on every call.
 */
package scheduling;

import runtime.DataStoreProvider;

import workers.WorkerFactory;

import inject.RuntimeFactory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import store.DataStore;

import events.EventLog;

import metrics.Metrics;

public final class ExecutorRuntimeFactory implements RuntimeFactory {
    public final Provider executorProvider;
    public final Provider workerFactoryProvider;
    public final DataStoreProvider dataStoreProvider;
    public final Provider eventLogProvider;
    public final Provider metricsProvider;

    public ExecutorRuntimeFactory(Provider executorProvider, Provider workerFactoryProvider, DataStoreProvider dataStoreProvider, Provider eventLogProvider, Provider metricsProvider) {
        this.executorProvider = executorProvider;
        this.workerFactoryProvider = workerFactoryProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.eventLogProvider = eventLogProvider;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public final Object get() {
        // The raw providers are cast here, so a provider that yields the wrong type throws
        // ClassCastException before any runtime is built.
        Executor executor = (Executor) this.executorProvider.get();
        WorkerFactory workerFactory = (WorkerFactory) this.workerFactoryProvider.get();
        // The data store comes from the typed DataStoreProvider; the other four providers are
        // untyped.
        DataStore dataStore = (DataStore) this.dataStoreProvider.get();
        EventLog eventLog = (EventLog) this.eventLogProvider.get();
        Metrics metrics = (Metrics) this.metricsProvider.get();
        return new ExecutorRuntime(executor, workerFactory, dataStore, eventLog, metrics);
    }
}
