/*
 * Drives the app as the sync master. MasterDevice.start launches MainActivity and writes a free
 * port and the device name "Büro" into device_settings. switchOn flips the screen switch, then
 * builds the service itself from the recorded start intent. The tests then check the health
 * endpoint and the NSD registration, switch the master off, and pair, block, unblock and remove a
 * client. Every test calls MasterDevice.start first, and the @After hook destroys whatever service
 * switchOn left running.
 */
package sync

import android.app.Application
import android.content.Context
import android.net.nsd.NsdManager
import app.security.DeviceStore
import app.security.TokenUtils
import de.norvoto.pro.app.MainActivity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.feature.sync.service.MasterSyncService
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager
import standin.Screen
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/**
 * The master is the app started from MainActivity (its database, its component). Its port is set in device_settings
 * (no screen has a port field); [switchOn] clicks "Master-Modus" and runs the service it starts through Robolectric.
 */
object MasterDevice {
    /**
     * Set by start; the HTTP helpers and the employee device's settings read it to reach the
     * master over loopback.
     */
    var port = 0
    /**
     * Kept so that stop can destroy the running service; null when no service was started or it
     * was already stopped.
     */
    private var service: ServiceController<MasterSyncService>? = null

    fun start(): MainActivity {
        // Binding port 0 lets the system pick a free port, and the socket is closed at once. The
        // port is free at this moment but not reserved.
        port = ServerSocket(0).use { it.localPort }
        // The activity is started first, so the database and device id exist before the settings
        // row is written.
        val activity = AppDriver.start()
        val dao = AppDriver.database.getDeviceSettingsDao()
        val id = DeviceStore(RuntimeEnvironment.getApplication()).getDeviceId()
        runBlocking {
            // Reuses an existing settings row or creates one for this device. Only the port and
            // the name change, and the health response and NSD name later report that name.
            val row = dao.getDeviceSettings() ?: DeviceSettingsEntity(uuid = "m", deviceId = id, createdAt = 1L, updatedAt = 1L, originDeviceId = id)
            dao.insertDeviceSettings(row.copy(masterPort = port, deviceName = "Büro"))
        }
        return activity
    }

    fun switchOn(): ServiceController<MasterSyncService> {
        AppDriver.open("Master-Sync")
        Screen.click("Master-Modus")
        AppDriver.shows("Der Sync-Server läuft auf Port $port.")
        // The click only asks for the service. Robolectric does not run it, so the recorded intent
        // is taken here and nextStartedService removes it from the queue.
        val started = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedService
        assertEquals(MasterSyncService.ACTION_START, started.action)
        // The service gets create and then startCommand with startId 1. The test goes on only once
        // serverRunning reports true.
        return Robolectric.buildService(MasterSyncService::class.java, started).create().startCommand(0, 1).also {
            service = it
            AppDriver.waitFor("Der Server läuft nicht") { MasterSyncService.serverRunning.value }
        }
    }

    /** Pairs "Max Monteur" (MX) on the open "Master-Sync" screen; returns the token it shows once. */
    fun pair(): String {
        Screen.type("Mitarbeiter", "Max Monteur")
        Screen.type("Kürzel", "mx")
        Screen.click("Gerät koppeln")
        AppDriver.shows("Kopplungsschlüssel für das gekoppelte Gerät")
        // The row keeps only the token's hash. The token is the one screen text whose SHA-256 hex
        // equals it, and single fails on zero or several matches.
        val hash = runBlocking { AppDriver.database.getSyncClientDao().observeClients().first() }.single().tokenHash
        return Screen.nodes().mapNotNull { it.text }.single { TokenUtils.sha256Hex(it) == hash }
    }

    /** Ends the service of this test (its server and announcement). */
    fun stop() { service?.destroy(); service = null }
}

/** Route "sync" on the master, from MainActivity ("Mehr" → "Master-Sync"). */
@RunWith(RobolectricTestRunner::class)
class MasterModeTest {
    /**
     * Destroying the service after each test ends its server and announcement, so the next test
     * can bind its own port.
     */
    @After fun stop() { MasterDevice.stop() }
    /**
     * Takes the first emission of the clients flow as a snapshot of the client rows.
     */
    private fun clients() = runBlocking { AppDriver.database.getSyncClientDao().observeClients().first() }

    @Test
    fun masterModeServesOnLoopbackAndAnnouncesItself() {
        MasterDevice.start()
        val service = MasterDevice.switchOn()
        val health = URL("http://127.0.0.1:${MasterDevice.port}/health").openConnection() as HttpURLConnection
        assertEquals(200, health.responseCode)
        assertTrue(health.inputStream.reader().readText().contains("\"deviceName\":\"Büro\""))
        val nsd = RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE) as NsdManager
        // The registration is looked up through the service's own listener; !! fails the test if
        // nothing was announced.
        val announced = Shadow.extract<ShadowNsdManager>(nsd).getRegisteredServiceInfo(service.get().nsdRegistrationListener)!!
        assertEquals(listOf("Büro", "_fieldservice._tcp.", MasterDevice.port), listOf(announced.serviceName, announced.serviceType, announced.port))
        assertTrue(runBlocking { AppDriver.database.getDeviceSettingsDao().getDeviceSettings() }!!.isMasterModeEnabled)

        // Off: the switch sends the stop action; the service ends the server and the announcement.
        Screen.click("Master-Modus")
        AppDriver.shows("Der Sync-Server ist aus.")
        // The start intent was already removed by switchOn, so the next queued intent is the one
        // sent by the second click.
        val stop = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(MasterSyncService.ACTION_STOP, stop.action)
        // The stop intent is delivered to the same service object as startId 2.
        service.withIntent(stop).startCommand(0, 2)
        assertEquals(false, MasterSyncService.serverRunning.value)
        assertEquals(null, service.get().nsdRegistrationListener)
        // Once the server is gone, the connection fails and runCatching reports a failure.
        assertTrue(runCatching { URL("http://127.0.0.1:${MasterDevice.port}/health").readText() }.isFailure)
    }

    @Test
    fun pairAnEmployeeDeviceBlockAndRemoveIt() {
        MasterDevice.start()
        AppDriver.open("Master-Sync")
        AppDriver.shows("Es ist noch kein Gerät gekoppelt.")
        // Pressing the button with empty fields only shows the hint; the later single() shows that
        // no client was created here.
        Screen.click("Gerät koppeln")
        AppDriver.shows("Bitte gib den Namen und das Kürzel des Mitarbeiters an.")

        val token = MasterDevice.pair()
        val client = clients().single()
        // The typed "mx" is stored as "MX", and the hint is the first four characters of the
        // token.
        assertEquals(listOf("Max Monteur", "MX", token.take(4)), listOf(client.employeeName, client.employeePrefix, client.tokenHint))
        // Shown once: after "Erledigt" the token is nowhere, the row keeps only its hash.
        Screen.click("Erledigt")
        // The predicate's argument is the screen text, polled until the token no longer appears in
        // it.
        AppDriver.waitFor("Schlüssel noch sichtbar") { token !in it }

        Screen.click("Sperren")
        // Blocking and unblocking swap the button label, so each wait checks the row and the label
        // together.
        AppDriver.waitFor("nicht gesperrt") { clients().single().isRevoked && "Freigeben" in it }
        Screen.click("Freigeben")
        AppDriver.waitFor("nicht freigegeben") { !clients().single().isRevoked && "Sperren" in it }
        Screen.click("Gerät entfernen")
        AppDriver.waitFor("nicht entfernt") { clients().isEmpty() && "0 Geräte in der Liste." in it }
    }
}
