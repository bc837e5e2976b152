package sync

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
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
import app.security.TokenUtils
import app.sync.settings.DeviceSyncViewModel
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.work.SyncWorker
import de.norvoto.pro.feature.sync.service.MasterSyncService
import de.norvoto.pro.feature.sync.service.MasterSyncService_GeneratedInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AndroidKeyStoreProvider
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors

/** Injects MasterSyncService from the master's database, as the app component does. */
class MasterTestApp : Application(), GeneratedComponentManagerHolder, MasterSyncService_GeneratedInjector {
    override fun componentManager(): GeneratedComponentManager<*> = this
    override fun generatedComponent(): Any = this
    override fun injectMasterSyncService(masterSyncService: MasterSyncService) = inject!!(masterSyncService)
    companion object { var inject: ((MasterSyncService) -> Unit)? = null }
}

/** A master and an employee device (two databases, two preference sets) sync over loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MasterTestApp::class)
class MasterSyncTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val employeeContext = object : ContextWrapper(app) {
        override fun getApplicationContext(): Context = this
        override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("employee_$name", mode)
    }
    private fun database() = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private fun settings(device: DeviceStore, port: Int, host: String) =
        DeviceSettingsEntity(uuid = "s1", deviceId = device.getDeviceId(), masterPort = port, masterHostOverride = host, createdAt = 1L, updatedAt = 1L, originDeviceId = device.getDeviceId())
    private fun order(uuid: String, origin: String, assigned: String? = null) =
        OrderEntity(uuid = uuid, orderNumber = uuid, title = "Heizung $uuid", assignedEmployeeName = assigned, createdAt = 1L, updatedAt = System.currentTimeMillis(), originDeviceId = origin)

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun workerParams(): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor()
        return WorkerParameters(
            UUID.randomUUID(), Data.Builder().putBoolean("fieldservice_sync_manual", true).build(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() },
        )
    }

    @Test
    fun pairSyncBothWaysAndRefuseWrongOrRevokedTokens() {
        AndroidKeyStoreProvider.install()
        val cipher = KeystoreCipher()
        val master = database(); val employee = database()
        val masterDevice = DeviceStore(app); val employeeDevice = DeviceStore(employeeContext)
        val port = ServerSocket(0).use { it.localPort }
        val masterStore = SyncRecordStore(master.openHelper.writableDatabase)
        MasterTestApp.inject = { service ->
            service.deviceSettingsDao = master.getDeviceSettingsDao(); service.deviceIdentity = masterDevice
            service.nsdDeviceDiscovery = NsdService(app); service.syncClientDao = master.getSyncClientDao()
            service.masterDeltaHandler = DeltaSync(masterStore, master.getSyncClientDao(), master.getUserDao()); service.syncDatabase = masterStore
        }
        runBlocking {
            master.getDeviceSettingsDao().insertDeviceSettings(settings(masterDevice, port, ""))
            employee.getDeviceSettingsDao().insertDeviceSettings(settings(employeeDevice, port, "127.0.0.1"))
            master.getOrderDao().insert(order("M-1", masterDevice.getDeviceId(), assigned = "Max"))
            master.getOrderDao().insert(order("M-2", masterDevice.getDeviceId(), assigned = "Erika"))
            employee.getOrderDao().insert(order("E-1", employeeDevice.getDeviceId()))
        }

        // Master: switch master mode on (the service runs through Robolectric's controller) and pair "Max".
        val vm = DeviceSyncViewModel(app, master.getSyncClientDao(), master.getSyncLogDao(), master.getSyncConflictDao(), master.getDeviceSettingsDao(), masterDevice, SyncTokenStore(app, cipher), SyncStatePrefs(app))
        vm.setPrivatePushEnabled(true)
        idleUntil { !vm.isBusy.value }
        val started = shadowOf(app as Application).nextStartedService
        assertEquals(MasterSyncService.ACTION_START, started.action)
        val controller = Robolectric.buildService(MasterSyncService::class.java, started).create().startCommand(0, 1)
        idleUntil { MasterSyncService.serverRunning.value }
        val health = URL("http://127.0.0.1:$port/health").openConnection() as HttpURLConnection
        assertEquals(200, health.responseCode)

        vm.setNewClientName("Max"); vm.setNewClientPrefix("MX")
        vm.createClient()
        idleUntil { vm.newClient.value.createdToken.isNotEmpty() }
        val token = vm.newClient.value.createdToken
        val client = runBlocking { master.getSyncClientDao().findActiveByTokenHash(TokenUtils.sha256Hex(token)) }
        assertNotNull(client)

        // Employee: store the token and run SyncWorker as WorkManager would.
        val tokens = SyncTokenStore(employeeContext, cipher)
        val engine = SyncEngine(employee.getDeviceSettingsDao(), tokens, SyncStatePrefs(employeeContext), employeeDevice,
            SyncRecordStore(employee.openHelper.writableDatabase), employee.getSyncLogDao(), employee.getSyncConflictDao(), NsdService(employeeContext))
        fun runWorker() = runBlocking { SyncWorker(employeeContext, workerParams(), engine, employee.getDeviceSettingsDao(), tokens).doWork() }
        tokens.setSyncToken(token)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        runBlocking {
            assertEquals("Heizung E-1", master.getOrderDao().getOrder("E-1")?.title)
            assertEquals("Heizung M-1", employee.getOrderDao().getOrder("M-1")?.title)
            assertEquals(null, employee.getOrderDao().getOrder("M-2"))
        }

        // A wrong token and a blocked client are refused.
        tokens.setSyncToken("falsch")
        assertTrue(runCatching { runBlocking { engine.runSync() } }.exceptionOrNull() is ForbiddenException)
        tokens.setSyncToken(token)
        vm.setClientBlocked(client!!, true)
        idleUntil { !vm.isBusy.value }
        assertTrue(runCatching { runBlocking { engine.runSync() } }.exceptionOrNull() is ForbiddenException)

        controller.destroy()
        assertEquals(false, MasterSyncService.serverRunning.value)
        master.close(); employee.close()
    }
}
