/*
 * Walks the eight-step setup wizard through its real screens, with a local GreenMail SMTP server
 * receiving the test message. Each step is filled in turn, and its data is read back from the
 * database once the wizard has moved past it. Midway, the app is started again to check that the
 * stored step reopens the same screen. The price-list step is skipped, the user step sets an admin
 * PIN, and the end checks the completion flag and the skipped steps kept in the "einrichtung"
 * preferences.
 */
package app.branding2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.setup.SetupStore
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import de.norvoto.pro.testing.AppDriver
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Screen

/** The setup wizard from MainActivity ("Mehr" → "Einrichtung"): eight steps, test mail to GreenMail, admin PIN, resume. */
@RunWith(RobolectricTestRunner::class)
class SetupWizardFromAppTest {
    @Test
    fun wizardSavesEachStepAndResumes() {
        // Binding port 0 lets the system pick a free port. The socket is closed again at once so
        // GreenMail can bind the same number.
        val port = ServerSocket(0).use { it.localPort }
        // The login, the address and the password here match the values typed into the mail step
        // below, so the test message can be accepted.
        val greenMail = GreenMail(ServerSetup(port, "127.0.0.1", "smtp")).apply { start(); setUser("chef@example.de", "chef@example.de", "geheim123") }
        val activity = AppDriver.start()
        val db = AppDriver.database
        AppDriver.open("Einrichtung")
        AppDriver.shows("Schritt 1 von 8")
        Screen.click("Los geht's")
        AppDriver.shows("Firmenname")
        Screen.type("Firmenname", "Müller Haustechnik GmbH")
        Screen.click("Weiter")
        AppDriver.shows("Logo auswählen")
        // The company name is already stored once the logo step appears, so leaving a step with
        // Weiter is what saves it.
        assertEquals("Müller Haustechnik GmbH", runBlocking { db.getCompanyDao().findCompany() }!!.companyName)
        Screen.settle() // the step's screen is complete before its picker is used
        Screen.click("Logo auswählen")
        val logo = File(activity.cacheDir, "logo.png").apply { writeBytes(ByteArray(3_000) { 1 }) }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(logo)))
        AppDriver.shows("Das Logo ist übernommen.")
        Screen.click("Weiter")
        AppDriver.shows("Steuernummer")
        assertEquals(3_000L, File(runBlocking { db.getCompanyDao().findCompany() }!!.logoPath!!).length())
        Screen.type("Steuernummer", "244/123/45678")
        Screen.click("Weiter")

        AppDriver.shows("Testnachricht senden")
        Screen.type("Server", "127.0.0.1")
        Screen.type("Port", port.toString())
        Screen.click("NONE")
        Screen.type("Benutzername", "chef@example.de")
        Screen.type("Passwort", "geheim123")
        Screen.type("Absenderadresse", "chef@example.de")
        Screen.type("Empfänger der Testnachricht", "chef@example.de")
        Screen.click("Testnachricht senden")
        AppDriver.shows("Die Testnachricht ist bei chef@example.de angekommen.")
        // single() needs exactly one received message, so both a missing send and a repeated send
        // fail here.
        assertEquals("Testnachricht von FieldService Pro", greenMail.receivedMessages.single().subject)
        Screen.click("Weiter")
        AppDriver.shows("Preisliste öffnen")
        // The SMTP row is polled because it is read only after leaving the mail step. The tax
        // number from the earlier step is checked directly afterwards.
        AppDriver.waitFor("SMTP gespeichert") { runBlocking { db.getSmtpConfigDao().getSmtpConfig() }?.host == "127.0.0.1" }
        assertEquals("244/123/45678", runBlocking { db.getCompanyDao().findCompany() }!!.taxNumber)

        // Leaving the app and starting it again opens the same step (SetupStore prefs "einrichtung").
        assertEquals(5, activity.getSharedPreferences("einrichtung", Context.MODE_PRIVATE).getInt("schritt", -1))
        // The stored value 5 belongs to the price-list screen, which is the sixth screen reached
        // after "Schritt 1 von 8", so the step is stored counting from zero.
        AppDriver.start()
        AppDriver.open("Einrichtung")
        AppDriver.shows("Preisliste öffnen")
        Screen.click("Preisliste öffnen") // opens the articles; back leads to the wizard again
        AppDriver.shows("Artikelstamm")
        Screen.back()
        AppDriver.shows("Preisliste öffnen")
        // Skipping records this step as PREISLISTE in the skipped set that is checked at the end.
        Screen.click("Überspringen")

        AppDriver.shows("Benutzerverwaltung einschalten")
        Screen.click("Benutzerverwaltung einschalten")
        Screen.type("Dein Kürzel", "mu01")
        Screen.type("PIN für den Chef", "1234")
        Screen.type("PIN wiederholen", "1234")
        Screen.click("Weiter")
        AppDriver.shows("Zur Startseite")
        // The PIN comes back as a hash string starting with pbkdf2_sha256$, not as the typed 1234.
        // The abbreviation mu01 is stored upper-cased as MU01.
        val settings = runBlocking { db.getDeviceSettingsDao().getDeviceSettings() }!!
        assertTrue(settings.adminPinHash!!.startsWith("pbkdf2_sha256$"))
        assertEquals("MU01", settings.employeePrefix)
        Screen.click("Zur Startseite")
        AppDriver.shows("Guten Tag")
        // The lookup defaults to false, so this fails if the completion key was never written.
        assertTrue(activity.getSharedPreferences("einrichtung", Context.MODE_PRIVATE).getBoolean("abgeschlossen", false))
        assertEquals(setOf("PREISLISTE"), SetupStore(activity).load().uebersprungeneSchritte)
        // "Fertig" on the last step leaves the wizard as "Zur Startseite" does.
        AppDriver.open("Einrichtung")
        AppDriver.shows("Zur Startseite")
        Screen.click("Fertig")
        AppDriver.shows("Guten Tag")
        greenMail.stop()
    }
}
