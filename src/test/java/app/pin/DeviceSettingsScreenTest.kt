package app.pin

import androidx.activity.ComponentActivity
import androidx.room.Room
import app.channel.DeviceSettingsScreen
import app.security.DeviceStore
import de.norvoto.pro.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Host
import standin.Screen

/** Device settings ("einstellungen", SwitchingProvider2 case 10): limits, save, admin PIN. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsScreenTest {
    private fun until(what: String, cond: () -> Boolean) {
        repeat(300) { Screen.settle(); if (cond()) return; Thread.sleep(10) }
        throw AssertionError(what + "\n" + Screen.dump())
    }

    @Test
    fun limitsAreClampedSavedAndPinIsChecked() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.getDeviceSettingsDao()
        val vm = DeviceSettingsViewModel(dao, DeviceStore(activity))
        Host.start(activity) { DeviceSettingsScreen(viewModel = vm) }
        until("Entwurf") { Screen.dump().contains("Gerätename") }
        assertTrue(Screen.dump().contains("Version 1.0.1 (2)"))

        Screen.type("Gerätename", "Chef-Tablet")
        Screen.type("Kürzel des Mitarbeiters", " mu01 ")
        Screen.type("Port des Chef-Geräts", "70000")
        Screen.type("Bildqualität", "5")
        Screen.type("Zeiten runden", "abc")
        Screen.click("Einstellungen speichern")
        until("gespeichert") { Screen.dump().contains("Geräteeinstellungen gespeichert.") }
        val saved = runBlocking { dao.getDeviceSettings() }!!
        assertEquals(listOf("Chef-Tablet", "MU01"), listOf(saved.deviceName, saved.employeePrefix))
        assertEquals(listOf(65535, 10, 0), listOf(saved.masterPort, saved.imageQualityPercent, saved.timeRoundingMinutes))

        Screen.type("Neue PIN", "12")
        Screen.click("PIN setzen")
        until("zu kurz") { Screen.dump().contains("mindestens 4 Ziffern") }
        Screen.type("Neue PIN", "1234")
        Screen.type("PIN wiederholen", "1235")
        Screen.click("PIN setzen")
        until("ungleich") { Screen.dump().contains("Die beiden PINs stimmen nicht überein.") }
        Screen.type("PIN wiederholen", "1234")
        Screen.click("PIN setzen")
        until("PIN gespeichert") { runBlocking { dao.getDeviceSettings() }?.adminPinHash?.startsWith("pbkdf2_sha256$") == true }
        until("Entfernen angeboten") { Screen.dump().contains("PIN entfernen") }
        Screen.click("PIN entfernen")
        until("PIN entfernt") { runBlocking { dao.getDeviceSettings() }?.adminPinHash == null }

        Screen.click("Einstellungen zurücksetzen")
        until("zurückgesetzt") { runBlocking { dao.getDeviceSettings() }?.masterPort == 8099 }
        assertEquals("MU01", runBlocking { dao.getDeviceSettings() }!!.employeePrefix)
        db.close()
    }
}
