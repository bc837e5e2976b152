package app.collections

import androidx.activity.ComponentActivity
import androidx.room.Room
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.security.SyncTokenStore
import app.security.TokenUtils
import app.sync.settings.DeviceSyncViewModel
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreProvider
import standin.Host
import standin.Screen
import sync.SyncStatePrefs

/** Route "sync" (SwitchingProvider2 case 24): pairing on the master, token and sync on an employee device. */
@RunWith(RobolectricTestRunner::class)
class SyncScreenTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build()

    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { Screen.settle(); if (cond()) return; Thread.sleep(10) }
        throw AssertionError(what + "\n" + Screen.dump())
    }

    private fun viewModel(): DeviceSyncViewModel {
        AndroidKeyStoreProvider.install()
        val app = activity.applicationContext
        return DeviceSyncViewModel(app, db.getSyncClientDao(), db.getSyncLogDao(), db.getSyncConflictDao(), db.getDeviceSettingsDao(),
            DeviceStore(app), SyncTokenStore(app, KeystoreCipher()), SyncStatePrefs(app))
    }

    private fun clients() = runBlocking { db.getSyncClientDao().observeClients().first() }

    @Test
    fun masterPairsBlocksAndRemovesADevice() {
        val vm = viewModel()
        Host.start(activity) { CollectionsScreen(viewModel = vm) }
        until("Master-Seite") { Screen.dump().contains("Es ist noch kein Gerät gekoppelt.") }
        Screen.click("Gerät koppeln")
        until("Name fehlt") { Screen.dump().contains("Bitte gib den Namen und das Kürzel des Mitarbeiters an.") }

        Screen.type("Mitarbeiter", "Max Monteur")
        Screen.type("Kürzel", "mx")
        Screen.click("Gerät koppeln")
        until("Schlüssel gezeigt") { Screen.dump().contains("Kopplungsschlüssel für das gekoppelte Gerät") }
        val token = vm.newClient.value.createdToken
        assertTrue(Screen.dump(), Screen.dump().contains(token))
        val client = clients().single()
        assertEquals(listOf("Max Monteur", "MX", TokenUtils.sha256Hex(token)), listOf(client.employeeName, client.employeePrefix, client.tokenHash))
        Screen.click("Erledigt")
        until("Schlüssel verborgen") { !Screen.dump().contains(token) }

        Screen.click("Sperren")
        until("gesperrt") { clients().single().isRevoked && Screen.dump().contains("Freigeben") }
        Screen.click("Freigeben")
        until("frei") { !clients().single().isRevoked }
        Screen.click("Gerät entfernen")
        until("entfernt") { clients().isEmpty() && Screen.dump().contains("0 Geräte in der Liste.") }
        db.close()
    }

    @Test
    fun employeeStoresTokenAndStartsSync() {
        runBlocking {
            db.getDeviceSettingsDao().insertDeviceSettings(
                DeviceSettingsEntity(uuid = "s1", deviceId = "d1", role = UserRole.TECHNICIAN, createdAt = 1L, updatedAt = 1L, originDeviceId = "d1"),
            )
        }
        val vm = viewModel()
        Host.start(activity) { CollectionsScreen(viewModel = vm) }
        until("Mitarbeiter-Seite") { Screen.dump().contains("Dieses Gerät ist noch nicht gekoppelt") }
        assertTrue(Screen.dump(), Screen.dump().contains("<Jetzt synchronisieren> (aus)"))

        Screen.type("Kopplungsschlüssel", "abc123")
        Screen.click("Schlüssel speichern")
        until("gespeichert") { Screen.dump().contains("Der Kopplungsschlüssel ist auf diesem Gerät hinterlegt.") }
        assertEquals("abc123", SyncTokenStore(activity.applicationContext, KeystoreCipher()).getSyncToken())

        Screen.type("Adresse der Zentrale", "127.0.0.1")
        until("Adresse gespeichert") { Screen.dump().contains("Die Adresse der Zentrale wurde gespeichert: 127.0.0.1") }
        Screen.click("Jetzt synchronisieren")
        // WorkManager needs its library R (absent here), so the queueing itself reports its failure.
        until("Abgleich angestoßen") { Screen.dump().contains("Der Abgleich") }
        assertEquals("127.0.0.1", runBlocking { db.getDeviceSettingsDao().getDeviceSettings() }!!.masterHostOverride)
        assertTrue(Screen.dump(), !Screen.dump().contains("Bitte zuerst den Kopplungsschlüssel"))
        db.close()
    }
}
