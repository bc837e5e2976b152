/*
 * Feeds invalid input into the device settings, user and setup wizard screens, and checks both the
 * message shown and what is stored. Numeric settings are clamped into their ranges on save, and a
 * value that is no number keeps the stored value. PIN checks reject entries that are too short,
 * too long, not all digits or not matching, without writing a hash. Each part restarts the app
 * with AppDriver.start before it opens its screen.
 */
package app.pin

import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Screen

/** The mistakes the settings, users and setup screens check for, and the answers they give (from MainActivity). */
@RunWith(RobolectricTestRunner::class)
class SettingsRulesTest {
    @Test
    fun limitsOutOfRangeAreClampedAndNonNumbersKeepTheValue() {
        AppDriver.start()
        AppDriver.open("Einstellungen")
        AppDriver.shows("Gerätename")
        // Each value lies outside its range, some above and some below.
        val typed = listOf("Port des Chef-Geräts" to "70000", "Bildqualität" to "5", "Längste Bildkante" to "5000",
            "Warnung bei Videos" to "0", "Zeiten runden" to "99", "Erinnerung an die Datensicherung nach" to "200")
        for ((label, text) in typed) Screen.type(label, text)
        Screen.click("Einstellungen speichern")
        AppDriver.shows("Geräteeinstellungen gespeichert.")
        val dao = AppDriver.database.getDeviceSettingsDao()
        val high = runBlocking { dao.getDeviceSettings() }!!
        // The stored values are clamped: the port down to 65535, the quality up to 10, the edge
        // down to 4000, the video warning up to 1, the rounding down to 60, and the backup
        // reminder down to 90.
        assertEquals(listOf(65535, 10, 4000, 1, 60, 90),
            listOf(high.masterPort, high.imageQualityPercent, high.imageMaxEdgePx, high.videoSizeWarningMb, high.timeRoundingMinutes, high.backupReminderDays))
        Screen.type("Port des Chef-Geräts", "80")
        Screen.type("Bildqualität", "abc")
        Screen.click("Einstellungen speichern")
        // The saved message is still on screen from the first save, so the port's lower bound of
        // 1024 is awaited in the database instead.
        AppDriver.waitFor("unten begrenzt") { runBlocking { dao.getDeviceSettings() }!!.masterPort == 1024 }
        // "abc" is no number, so the stored 10 is kept.
        assertEquals(10, runBlocking { dao.getDeviceSettings() }!!.imageQualityPercent)
    }

    @Test
    fun pinMistakesAreAnsweredAndNothingIsStored() {
        AppDriver.start()
        AppDriver.open("Einstellungen")
        AppDriver.shows("Neue PIN")
        // Two digits fall short of the four-digit minimum.
        Screen.type("Neue PIN", "12")
        Screen.click("PIN setzen")
        AppDriver.shows("Die Admin-PIN muss mindestens 4 Ziffern haben.")
        Screen.type("Neue PIN", "1234")
        Screen.type("PIN wiederholen", "1235")
        Screen.click("PIN setzen")
        AppDriver.shows("Die beiden PINs stimmen nicht überein.")
        // The safe call gives null both when the row has no hash and when no row exists.
        assertNull(runBlocking { AppDriver.database.getDeviceSettingsDao().getDeviceSettings() }?.adminPinHash)

        // A user's PIN is 4 to 8 digits.
        AppDriver.start()
        AppDriver.open("Benutzer")
        AppDriver.shows("Neuer Mitarbeiter")
        Screen.click("Neuer Mitarbeiter")
        AppDriver.shows("Zum Beispiel Max Mustermann")
        Screen.type("Name", "Anna Berger")
        // The user is saved first without a PIN; the PIN field appears only afterwards.
        Screen.click("Mitarbeiter speichern")
        AppDriver.shows("PIN (4 bis 8 Ziffern)")
        // Three digits, nine digits, and a letter: each one falls outside 4 to 8 digits.
        for (pin in listOf("123", "123456789", "12a4")) {
            Screen.type("PIN (4 bis 8 Ziffern)", pin)
            Screen.click("PIN setzen")
            AppDriver.shows("Die PIN muss aus 4 bis 8 Ziffern bestehen.")
        }
        // single() shows the user was stored once, with no PIN hash.
        assertNull(runBlocking { AppDriver.database.getUserDao().observeUsers().first() }.single().pinHash)

        // The wizard's admin PIN step: a repetition that differs keeps the step open.
        AppDriver.start()
        AppDriver.open("Einrichtung")
        AppDriver.shows("Los geht's")
        Screen.click("Los geht's")
        // Skips five steps, waiting for each skip button before clicking it.
        repeat(5) { AppDriver.shows("Überspringen"); Screen.click("Überspringen") }
        AppDriver.shows("Benutzerverwaltung einschalten")
        Screen.click("Benutzerverwaltung einschalten")
        Screen.type("PIN für den Chef", "1234")
        Screen.type("PIN wiederholen", "9999")
        Screen.click("Weiter")
        AppDriver.shows("Die beiden PINs stimmen nicht überein.")
        assertNull(runBlocking { AppDriver.database.getDeviceSettingsDao().getDeviceSettings() }?.adminPinHash)
    }
}
