/*
 * Checks what the master's sync endpoint refuses and how a conflict is shown and decided on the
 * master. The post helper sends a bare delta request with a chosen bearer token and device id and
 * returns only the HTTP status. The employee device runs its sync worker against the same loopback
 * port. The master's UI is restarted with AppDriver.start before it is used again, because the
 * employee's screen was shown in the same activity.
 */
package sync

import de.norvoto.pro.core.database.model.ConflictResolution
import de.norvoto.pro.core.sync.SyncDeltaRequest
import androidx.work.ListenableWorker
import app.security.DeviceStore
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Screen
import java.net.HttpURLConnection
import java.net.URL

/** What the master refuses and what it lists: wrong and revoked tokens, another device's id, a conflicting change. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    @After fun stop() { MasterDevice.stop() }
    /**
     * Both are getters, so each use reads AppDriver.database and the master's device id as they
     * are at that moment.
     */
    private val masterDb get() = AppDriver.database
    private val masterId get() = DeviceStore(RuntimeEnvironment.getApplication()).getDeviceId()

    /**
     * The request body carries only the device id. The response body is never read, because only
     * the status code is compared.
     */
    private fun post(token: String, deviceId: String): Int {
        val http = URL("http://127.0.0.1:${MasterDevice.port}/sync/delta").openConnection() as HttpURLConnection
        http.requestMethod = "POST"; http.doOutput = true
        http.setRequestProperty("Authorization", "Bearer $token"); http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(Json.encodeToString(SyncDeltaRequest.serializer(), SyncDeltaRequest(deviceId)).toByteArray()) }
        return http.responseCode
    }

    @Test
    fun wrongAndRevokedTokensAreRefused() {
        val activity = MasterDevice.start()
        // The master is switched on first, so that pair runs on its open "Master-Sync" screen and
        // returns the token.
        val token = MasterDevice.run { switchOn(); pair() }
        val employee = EmployeeDevice().apply { technician() }
        // The employee stores a wrong token; its sync ends in retry and the master answers the raw
        // request with 401.
        employee.pairOnScreen(activity, "falsch")
        assertEquals(ListenableWorker.Result.retry(), employee.sync())
        AppDriver.shows("Der Abgleich ist fehlgeschlagen: Die Zentrale kennt diesen Kopplungsschlüssel nicht.")
        assertEquals(401, post("falsch", employee.device.getDeviceId()))

        // Removing the stored token brings back the unpaired state, so the right token can be
        // typed into the same fields.
        Screen.click("Kopplungsschlüssel entfernen")
        AppDriver.shows("Dieses Gerät ist noch nicht gekoppelt")
        Screen.type("Kopplungsschlüssel", token)
        Screen.click("Kopplungsschlüssel speichern")
        AppDriver.shows("Der Kopplungsschlüssel ist auf diesem Gerät hinterlegt.")
        assertEquals(ListenableWorker.Result.success(), employee.sync())
        // Another device with the same token: the first request bound the employee's device id.
        assertEquals(403, post(token, "fremdes-geraet"))

        // The activity was showing the employee's screen, so the master's UI is started again
        // before the client is blocked.
        AppDriver.start(); AppDriver.open("Master-Sync")
        AppDriver.shows("Sperren")
        Screen.click("Sperren")
        AppDriver.waitFor("nicht gesperrt") { "Freigeben" in it }
        // Once the client is revoked, the valid token from its own device id is refused with 401.
        assertEquals(ListenableWorker.Result.retry(), employee.sync())
        assertEquals(401, post(token, employee.device.getDeviceId()))
    }

    @Test
    fun aConflictIsListedAndResolvedOnTheMaster() {
        MasterDevice.start()
        runBlocking { masterDb.getOrderDao().insert(order("M-1", masterId, assigned = "Max Monteur")) }
        val employee = EmployeeDevice().apply { technician() }
        // The token goes straight into the employee's token store and the host into its settings,
        // without the pairing screen.
        employee.tokens.setSyncToken(MasterDevice.run { switchOn(); pair() })
        runBlocking { employee.db.getDeviceSettingsDao().insertDeviceSettings(employee.db.getDeviceSettingsDao().getDeviceSettings()!!.copy(masterHostOverride = "127.0.0.1")) }
        // This first sync pulls M-1, so both sides then hold the same record.
        assertEquals(ListenableWorker.Result.success(), employee.sync())

        // Both change M-1; the master's change is the newer one, so the employee's is refused as a conflict.
        val now = System.currentTimeMillis()
        runBlocking {
            // The employee's edit is stamped now + 1 and the master's now + 2, so the master's
            // version is newer when the two meet.
            employee.db.getOrderDao().insert(order("M-1", masterId, "Max Monteur", "Heizung – Mitarbeiter", now + 1))
            masterDb.getOrderDao().insert(order("M-1", masterId, "Max Monteur", "Heizung – Büro", now + 2))
        }
        assertEquals(ListenableWorker.Result.success(), employee.sync())
        // The employee's own conflict table holds one entry after the refused change.
        assertEquals(1, runBlocking { employee.db.getSyncConflictDao().observeConflicts().first() }.size)

        AppDriver.start(); AppDriver.open("Master-Sync")
        AppDriver.shows("orders\nDatensatz M-1 - erkannt am")
        AppDriver.shows("\nOffen\n")
        // "Lokal behalten" on the master keeps the master's row. The conflict is stored as
        // LOCAL_WON, and M-1 keeps the title "Heizung – Büro".
        Screen.click("Lokal behalten")
        AppDriver.waitFor("nicht entschieden") { "Der Konflikt wurde entschieden" in it && "\nOffen\n" !in it }
        val conflict = runBlocking { masterDb.getSyncConflictDao().observeConflicts().first() }.single()
        assertEquals(ConflictResolution.LOCAL_WON, conflict.resolution)
        assertEquals("Heizung – Büro", runBlocking { masterDb.getOrderDao().getOrder("M-1") }?.title)
    }
}
