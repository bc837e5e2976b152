package app.util2

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.norvoto.pro.core.work.SyncWorker
import java.util.concurrent.TimeUnit

fun scheduleSyncWork(context: Context, wifiOnly: Boolean) {
    val workRequest =
        OneTimeWorkRequestBuilder<SyncWorker>()
            .setInputData(workDataOf("fieldservice_sync_manual" to true))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(if (wifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED)
                    .build(),
            ).build()

    // REPLACE under one fixed name cancels any pending request, so at most one is queued,
    // Wi-Fi only or not.
    WorkManager
        .getInstance(context)
        .enqueueUniqueWork(
            "fieldservice_immediate_sync",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
}

/**
 * Plans the background sync every 30 minutes (unique work fieldservice_periodic_sync), or cancels
 * it. The worker itself skips runs while auto-sync is off or no token is stored.
 */
fun schedulePeriodicSync(context: Context, enabled: Boolean, wifiOnly: Boolean) {
    val workManager = WorkManager.getInstance(context)
    if (!enabled) {
        workManager.cancelUniqueWork("fieldservice_periodic_sync")
        return
    }
    val request = PeriodicWorkRequestBuilder<SyncWorker>(30, TimeUnit.MINUTES)
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(if (wifiOnly) NetworkType.UNMETERED else NetworkType.CONNECTED)
                .build(),
        ).build()
    workManager.enqueueUniquePeriodicWork("fieldservice_periodic_sync", ExistingPeriodicWorkPolicy.UPDATE, request)
}
