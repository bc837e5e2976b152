// Stand-in for androidx.hilt.work.HiltWorker (hilt-work, not served): the marker annotation only;
// the workers are built by the WorkerFactory the application hands to WorkManager.
package androidx.hilt.work

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltWorker
