package app.util2

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.norvoto.pro.core.work.SyncWorker

fun scheduleSyncWork(context: Context, immediate: Boolean) {
    val workRequest =
        OneTimeWorkRequestBuilder<SyncWorker>()
            .setInputData(workDataOf("fieldservice_sync_manual" to true))
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(if (immediate) NetworkType.UNMETERED else NetworkType.CONNECTED)
                    .build(),
            ).build()

    // REPLACE under one fixed name cancels any pending request, so at most one is queued,
    // immediate or not.
    WorkManager
        .getInstance(context)
        .enqueueUniqueWork(
            "fieldservice_immediate_sync",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
}
