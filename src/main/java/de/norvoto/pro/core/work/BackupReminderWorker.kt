/*
 * Posts a local notification that reminds the user to make a backup once the latest successful
 * backup is at least a set number of days old. The worker reads the device settings and stops
 * early when there are none or reminders are off. It then compares the age of the newest
 * successful backup log entry against the threshold. Channels are created before the notification
 * is built, and posting is gated on notifications being enabled and, on newer Android, the runtime
 * permission. Each return path yields success, so the worker never asks WorkManager for a retry.
 */
package de.norvoto.pro.core.work

import android.Manifest
import android.app.Notification
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.collections.NotificationChannels
import app.database.dao.BackupLogDao
import app.database.dao.DeviceSettingsDao
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
class BackupReminderWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val backupLogDao: BackupLogDao,
    private val deviceSettingsDao: DeviceSettingsDao
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val settings = deviceSettingsDao.getDeviceSettings()
        if (settings == null || !settings.backupReminderEnabled) {
            return Result.success()
        }

        // A zero or negative setting is raised to 1, so a backup made earlier today never triggers
        // the reminder.
        val reminderDays = if (settings.backupReminderDays < 1) 1 else settings.backupReminderDays
        val latestSuccess = backupLogDao.getLatestSuccessfulBackup()
        // With no successful backup, 0 makes the age the days since the epoch, which exceeds any
        // threshold, so the reminder always fires in that case.
        val lastTimestamp = latestSuccess?.createdAt ?: 0L
        val now = System.currentTimeMillis()
        // toDays truncates, so an age of 47 hours counts as 1 day and triggers only when
        // reminderDays is 1.
        val diffDays = TimeUnit.MILLISECONDS.toDays(now - lastTimestamp)

        if (diffDays < reminderDays) {
            return Result.success()
        }

        // On Android 8 and later, a notification posted to a channel that does not exist is not
        // shown, so channels are created first.
        NotificationChannels.createChannels(applicationContext)
        val builder = NotificationCompat.Builder(applicationContext, "backup_reminder")
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle("Zeit für eine Datensicherung")
            .setContentText(
                if (lastTimestamp == 0L) "Es wurde noch keine Sicherung erstellt. Lege am besten heute eine an."
                else "Die letzte Sicherung ist ${diffDays} Tage alt."
            )
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        // Auto-cancel removes the notification when the user taps it.
        builder.flags = builder.flags or Notification.FLAG_AUTO_CANCEL
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        if (notificationManager.areNotificationsEnabled()) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
            // the check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The fixed tag and id make a new reminder replace the previous one instead of
                // stacking.
                try {
                    // posts the reminder notification
                    notificationManager.notify("backup_reminder", 1, builder)
                } catch (ex: SecurityException) {
                    // ignore
                }
            }
        }
        return Result.success()
    }
}
