/*
 * Walks the device settings screen through saving values, setting and removing the admin PIN, and
 * resetting, and checks each step against the stored settings row.
 */
package app.pin

import de.norvoto.pro.core.database.model.UserRole
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Screen

/** Device settings from MainActivity ("Mehr" → "Einstellungen"): name, Kürzel, role, limits, admin PIN, reset. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsFromAppTest {
    @Test
    fun settingsAreSavedPinSetAndRemovedAndReset() {
        AppDriver.start()
        AppDriver.open("Einstellungen")
        AppDriver.shows("Gerätename")
        // The version name and version code as this screen shows them.
        AppDriver.shows("Version 1.0.1 (2)")
        val dao = AppDriver.database.getDeviceSettingsDao()
        // Reads the row afresh on each call, so the waitFor conditions below poll the database.
        fun settings() = runBlocking { dao.getDeviceSettings() }

        Screen.type("Gerätename", "Chef-Tablet")
        // On save, the spaces are trimmed and the letters upper-cased, giving MU01.
        Screen.type("Kürzel des Mitarbeiters", " mu01 ")
        Screen.type("Port des Chef-Geräts", "8100")
        Screen.type("Bildqualität", "70")
        Screen.type("Zeiten runden", "15")
        // The role dropdown: its "Ändern" button opens the menu.
        Screen.nodes().let { n -> n.drop(n.indexOfLast { it.label == "Rolle auf diesem Gerät" }).first { it.allText() == "Ändern" }.onClick!!() }
        Screen.settle()
        Screen.click("Mitarbeiter (Techniker)")
        Screen.click("Einstellungen speichern")
        AppDriver.shows("Geräteeinstellungen gespeichert.")
        val saved = settings()!!
        assertEquals(listOf("Chef-Tablet", "MU01"), listOf(saved.deviceName, saved.employeePrefix))
        // All three typed values lie inside their allowed ranges, so they are stored unchanged.
        assertEquals(listOf(8100, 70, 15), listOf(saved.masterPort, saved.imageQualityPercent, saved.timeRoundingMinutes))
        assertEquals(UserRole.TECHNICIAN, saved.role)

        Screen.type("Neue PIN", "1234")
        Screen.type("PIN wiederholen", "1234")
        Screen.click("PIN setzen")
        // Only a hash with its algorithm prefix is stored, not the PIN itself.
        AppDriver.waitFor("PIN gespeichert") { settings()?.adminPinHash?.startsWith("pbkdf2_sha256$") == true }
        AppDriver.shows("PIN entfernen")
        Screen.click("PIN entfernen")
        AppDriver.waitFor("PIN entfernt") { settings()?.adminPinHash == null }

        Screen.click("Einstellungen zurücksetzen")
        // The reset brings masterPort back to 8099, but the employee prefix stays, as the next
        // check shows.
        AppDriver.waitFor("zurückgesetzt") { settings()?.masterPort == 8099 }
        assertEquals("MU01", settings()!!.employeePrefix)
    }
}
