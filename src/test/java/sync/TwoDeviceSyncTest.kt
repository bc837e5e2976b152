package sync

import android.content.Context
import android.content.ContextWrapper
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.network.NsdService
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.security.SyncTokenStore
import app.sync.settings.DeviceSyncViewModel
import de.norvoto.pro.app.MainActivity
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.UserRole
import de.norvoto.pro.core.work.SyncWorker
import app.collections.CollectionsScreen
import app.format.Formats
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Screen
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The employee device: a second database and its own preferences (so its own device id and token), with the view
 * models built as SwitchingProvider2 builds them (cases 24, 17) and SyncWorker as the app's worker factory builds it.
 * Its screens are shown in the activity with [show]; its sync runs [sync] (WorkManager of this one test application
 * would build the worker from the master's component).
 */
class EmployeeDevice {
    private val app: Context = RuntimeEnvironment.getApplication()
    val context = object : ContextWrapper(app) {
        override fun getApplicationContext(): Context = this
        override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("employee_$name", mode)
    }
    val db: AppDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    val device = DeviceStore(context)
    val tokens = SyncTokenStore(context, KeystoreCipher())
    private val state = SyncStatePrefs(context)
    val syncViewModel = DeviceSyncViewModel(context, db.getSyncClientDao(), db.getSyncLogDao(), db.getSyncConflictDao(), db.getDeviceSettingsDao(), device, tokens, state)
    private val engine = SyncEngine(db.getDeviceSettingsDao(), tokens, state, device, SyncRecordStore(db.openHelper.writableDatabase),
        db.getSyncLogDao(), db.getSyncConflictDao(), NsdService(context))

    /** A technician device (what provisioning or the setup leaves). */
    fun technician() = runBlocking {
        val id = device.getDeviceId()
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "e", deviceId = id, role = UserRole.TECHNICIAN, masterPort = MasterDevice.port,
            syncOnlyInWifi = false, createdAt = 1L, updatedAt = 1L, originDeviceId = id))
    }

    fun show(activity: MainActivity, content: () -> Unit) = standin.Host.start(activity, content).also { Screen.settle() }

    /** One manual run of SyncWorker, as "Jetzt synchronisieren" queues it. */
    fun sync(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putBoolean("fieldservice_sync_manual", true).build(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() },
        )
        return runBlocking { SyncWorker(context, params, engine, db.getDeviceSettingsDao(), tokens).doWork() }
    }

    /** Types [token] and the master's address on the employee's sync screen. */
    fun pairOnScreen(activity: MainActivity, token: String) {
        show(activity) { CollectionsScreen(viewModel = syncViewModel) }
        AppDriver.shows("Dieses Gerät ist noch nicht gekoppelt")
        Screen.type("Kopplungsschlüssel", token)
        Screen.click("Kopplungsschlüssel speichern")
        AppDriver.shows("Der Kopplungsschlüssel ist auf diesem Gerät hinterlegt.")
        Screen.type("Adresse der Zentrale", "127.0.0.1")
        AppDriver.shows("Die Adresse der Zentrale wurde gespeichert: 127.0.0.1")
    }
}

internal fun order(uuid: String, origin: String, assigned: String? = null, title: String = "Heizung $uuid", at: Long = System.currentTimeMillis()) =
    OrderEntity(uuid = uuid, orderNumber = uuid, title = title, assignedEmployeeName = assigned, createdAt = 1L, updatedAt = at, originDeviceId = origin)

/** Master (MainActivity) and employee device (second database, its screen in the same activity) sync over loopback. */
@RunWith(RobolectricTestRunner::class)
class TwoDeviceSyncTest {
    @After fun stop() { MasterDevice.stop() }
    private val masterDb get() = AppDriver.database
    private val masterId get() = DeviceStore(RuntimeEnvironment.getApplication()).getDeviceId()

    @Test
    fun employeeStoresTheTokenAndOrdersGoBothWays() {
        val activity = MasterDevice.start()
        runBlocking {
            masterDb.getOrderDao().insert(order("M-1", masterId, assigned = "Max Monteur"))
            masterDb.getOrderDao().insert(order("M-2", masterId, assigned = "Erika"))
        }
        val token = MasterDevice.run { switchOn(); pair() }
        val employee = EmployeeDevice().apply { technician() }
        runBlocking { employee.db.getOrderDao().insert(order("E-1", employee.device.getDeviceId())) }
        employee.pairOnScreen(activity, token)

        assertEquals(ListenableWorker.Result.success(), employee.sync())
        AppDriver.shows("1 Datensätze gesendet, 1 empfangen.")
        runBlocking {
            assertEquals("Heizung E-1", masterDb.getOrderDao().getOrder("E-1")?.title)
            assertEquals("Heizung M-1", employee.db.getOrderDao().getOrder("M-1")?.title)
            assertNull(employee.db.getOrderDao().getOrder("M-2"))
            assertEquals(employee.device.getDeviceId(), masterDb.getSyncClientDao().observeClients().first().single().linkedDeviceId)
        }
        // The master's page shows the client's last sync.
        val lastSync = runBlocking { masterDb.getSyncClientDao().observeClients().first() }.single().lastSyncAt!!
        AppDriver.start(); AppDriver.open("Master-Sync")
        AppDriver.shows("Zuletzt synchronisiert: ${Formats.formatEpochDateTime(lastSync)}")
    }

    @Test
    fun pulledOrdersAreNotSentBackAndLaterLocalChangesAreSent() {
        val activity = MasterDevice.start()
        // M-2 is stamped later than the syncs, as the demo's orders of the day are: the master sends it on each sync.
        val later = System.currentTimeMillis() + 3_600_000
        runBlocking {
            masterDb.getOrderDao().insert(order("M-1", masterId, assigned = "Max Monteur"))
            masterDb.getOrderDao().insert(order("M-2", masterId, assigned = "Max Monteur", at = later))
        }
        val token = MasterDevice.run { switchOn(); pair() }
        val employee = EmployeeDevice().apply { technician() }
        employee.pairOnScreen(activity, token)
        employee.sync()
        AppDriver.shows("0 Datensätze gesendet, 2 empfangen.")

        // Only the order changed on the device goes up, not the one it pulled; the master takes it.
        runBlocking { employee.db.getOrderDao().insert(order("M-1", masterId, "Max Monteur", "Heizung – Mitarbeiter")) }
        employee.sync()
        AppDriver.shows("1 Datensätze gesendet, 1 empfangen.")
        assertEquals("Heizung – Mitarbeiter", runBlocking { masterDb.getOrderDao().getOrder("M-1") }?.title)
        // A later change goes up too; the master's newer M-2 makes it a conflict there, and the device keeps its own.
        runBlocking { employee.db.getOrderDao().insert(order("M-2", masterId, "Max Monteur", "Kessel – Mitarbeiter")) }
        employee.sync()
        AppDriver.shows("1 Datensätze gesendet, 0 empfangen.")
        runBlocking {
            assertEquals(listOf("M-2"), masterDb.getSyncConflictDao().observeConflicts().first().map { it.recordUuid })
            assertEquals("Kessel – Mitarbeiter", employee.db.getOrderDao().getOrder("M-2")?.title)
        }
    }
}
