package app.branding2

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.room.Room
import app.channel.OnboardingScreen
import app.mail2.MailSender
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.setup.SetupStore
import app.storage.FileStorage
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import de.norvoto.pro.core.database.AppDatabase
import java.net.ServerSocket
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

/** The setup wizard ("einrichtung", SwitchingProvider2 case 20): eight steps, test mail, admin PIN, resume. */
@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    private fun until(what: String, cond: () -> Boolean) {
        repeat(500) { Screen.settle(); if (cond()) return; Thread.sleep(10) }
        throw AssertionError(what + "\n" + Screen.dump())
    }

    @Test
    fun wizardSavesEachStepAndResumes() {
        AndroidKeyStoreProvider.install()
        val port = ServerSocket(0).use { it.localPort }
        val greenMail = GreenMail(ServerSetup(port, "127.0.0.1", "smtp")).apply { start(); setUser("chef@example.de", "chef@example.de", "geheim123") }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build()
        val cipher = KeystoreCipher()
        fun newViewModel() = OnboardingViewModel(
            db.getCompanyDao(), db.getSmtpConfigDao(), db.getDeviceSettingsDao(), db.getNumberRangeDao(), FileStorage(activity),
            cipher, MailSender(cipher), DeviceStore(activity), SetupStore(activity), activity,
        )
        var finished = false
        val first = newViewModel()
        Host.start(activity) { OnboardingScreen(viewModel = first, onBack = {}, onNext = {}, onFinish = { finished = true }, onCancel = {}) }
        until("Willkommen") { Screen.dump().contains("Schritt 1 von 8") }
        Screen.click("Los geht's")
        until("Firma") { Screen.dump().contains("Firmenname") }
        Screen.type("Firmenname", "Müller Haustechnik GmbH")
        Screen.click("Weiter")
        until("Logo") { Screen.dump().contains("Logo auswählen") }
        assertEquals("Müller Haustechnik GmbH", runBlocking { db.getCompanyDao().findCompany() }!!.companyName)
        Screen.click("Überspringen")
        until("Steuer") { Screen.dump().contains("Steuernummer") }
        Screen.type("Steuernummer", "244/123/45678")
        Screen.click("Weiter")

        until("E-Mail") { Screen.dump().contains("Testnachricht senden") }
        Screen.type("Server", "127.0.0.1")
        Screen.type("Port", port.toString())
        Screen.click("NONE")
        Screen.type("Benutzername", "chef@example.de")
        Screen.type("Passwort", "geheim123")
        Screen.type("Absenderadresse", "chef@example.de")
        Screen.type("Empfänger der Testnachricht", "chef@example.de")
        Screen.click("Testnachricht senden")
        until("Testmail angekommen") { Screen.dump().contains("Die Testnachricht ist bei chef@example.de angekommen.") }
        assertEquals("Testnachricht von FieldService Pro", greenMail.receivedMessages.single().subject)
        Screen.click("Weiter")
        until("Preisliste") { Screen.dump().contains("Preisliste öffnen") }
        until("SMTP gespeichert") { runBlocking { db.getSmtpConfigDao().getSmtpConfig() }?.host == "127.0.0.1" }

        // Leaving now and coming back opens the same step (SetupStore prefs "einrichtung").
        assertEquals(5, activity.getSharedPreferences("einrichtung", Context.MODE_PRIVATE).getInt("schritt", -1))
        val second = newViewModel()
        Host.start(activity) { OnboardingScreen(viewModel = second, onBack = {}, onNext = {}, onFinish = { finished = true }, onCancel = {}) }
        until("fortgesetzt") { Screen.dump().contains("Preisliste öffnen") }
        Screen.click("Überspringen")

        until("Mitarbeiter") { Screen.dump().contains("Benutzerverwaltung einschalten") }
        Screen.click("Benutzerverwaltung einschalten")
        Screen.type("Kürzel", "mu01")
        Screen.type("Admin-PIN", "1234")
        Screen.type("PIN wiederholen", "9999")
        Screen.click("Weiter")
        until("PIN ungleich") { Screen.dump().contains("Die beiden PINs stimmen nicht überein.") }
        Screen.type("PIN wiederholen", "1234")
        Screen.click("Weiter")
        until("Fertig") { Screen.dump().contains("Zur Startseite") }
        val settings = runBlocking { db.getDeviceSettingsDao().getDeviceSettings() }!!
        assertTrue(settings.adminPinHash!!.startsWith("pbkdf2_sha256$"))
        assertEquals("MU01", settings.employeePrefix)
        Screen.click("Zur Startseite")
        until("abgeschlossen") { activity.getSharedPreferences("einrichtung", Context.MODE_PRIVATE).getBoolean("abgeschlossen", false) }
        assertTrue(finished)
        assertEquals(setOf("LOGO", "PREISLISTE"), SetupStore(activity).load().uebersprungeneSchritte)
        greenMail.stop()
        db.close()
    }
}
