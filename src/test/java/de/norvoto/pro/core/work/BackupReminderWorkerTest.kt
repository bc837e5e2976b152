package de.norvoto.pro.core.work

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.converters.AppMigrations
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.BackupLogEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.BackupType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The backup reminder posts on channel backup_reminder only when the last good backup is too old. */
@RunWith(RobolectricTestRunner::class)
class BackupReminderWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        db = Room.databaseBuilder(context, AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        runBlocking {
            db.getDeviceSettingsDao().insertDeviceSettings(
                DeviceSettingsEntity(uuid = "s1", deviceId = "dev", backupReminderDays = 7, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"),
            )
        }
    }

    @After
    fun close() = db.close()

    private fun runWorkerWithLastBackupDaysAgo(days: Long): List<android.app.Notification> = runBlocking {
        val at = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)
        db.getBackupLogDao().insert(
            BackupLogEntity(uuid = "b$days", backupType = BackupType.DATABASE, targetDescription = "Gerätespeicher", createdAt = at, updatedAt = at, originDeviceId = "dev"),
        )
        // The parameters WorkManager hands a worker (work-testing is not served).
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() },
        )
        val worker = BackupReminderWorker(context, params, db.getBackupLogDao(), db.getDeviceSettingsDao())
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    }

    @Test
    fun postsWhenTheLastBackupIsOld() {
        val posted = runWorkerWithLastBackupDaysAgo(10)
        assertEquals(1, posted.size)
        assertEquals("backup_reminder", posted[0].channelId)
        assertEquals("Die letzte Sicherung ist 10 Tage alt.", posted[0].extras.getString("android.text"))
    }

    @Test
    fun staysQuietWhenTheLastBackupIsFresh() {
        assertEquals(0, runWorkerWithLastBackupDaysAgo(1).size)
    }
}
