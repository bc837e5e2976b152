/*
 * Runs the sync engine either on explicit request or as automatic background sync. A manual run is
 * marked by a boolean in the input data and skips the checks. An automatic run needs auto sync
 * enabled and a non-blank sync token, or it ends successfully without syncing. Any exception from
 * the sync leads to retries for the first three attempts and to failure after that.
 */
package de.norvoto.pro.core.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.database.dao.DeviceSettingsDao
import app.security.TokenStore
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import sync.ForbiddenException
import sync.SyncEngine

@HiltWorker
class SyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val syncEngine: SyncEngine,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val tokenRepository: TokenStore
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val isManual = inputData.getBoolean("fieldservice_sync_manual", false)
        val settings = deviceSettingsDao.getDeviceSettings()
        // Missing settings count as auto sync turned off.
        val autoSync = settings?.autoSyncEnabled == true
        if (!isManual && (!autoSync || tokenRepository.getSyncToken().isNullOrBlank())) {
            return Result.success()
        }

        return try {
            syncEngine.runSync()
            Result.success()
        } catch (_: ForbiddenException) {
            // runAttemptCount starts at 0, so runs 0, 1 and 2 retry and the run with count 3
            // fails. A forbidden error is handled the same way as any other exception.
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        } catch (_: Exception) {
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }

    companion object
}
