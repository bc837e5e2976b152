package de.norvoto.pro.core.work

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/** Plant die tägliche Prüfung, ob eine Datensicherung fällig ist (BackupReminderWorker). */
object BackupReminderScheduling {
    const val WORK_NAME = "fieldservice_backup_reminder"

    /** Once a day; an existing schedule is kept, so calling this on every start is safe. */
    fun schedule(context: Context) {
        val request = PeriodicWorkRequestBuilder<BackupReminderWorker>(1, TimeUnit.DAYS).build()
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
