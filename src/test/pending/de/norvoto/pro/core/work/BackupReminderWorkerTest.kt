package de.norvoto.pro.core.work

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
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
        val worker = TestListenableWorkerBuilder<BackupReminderWorker>(context).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                BackupReminderWorker(appContext, workerParameters, db.getBackupLogDao(), db.getDeviceSettingsDao())
        }).build()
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
