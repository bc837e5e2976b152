/*
 * Tests the mail screens end to end against a local GreenMail SMTP server. The tests cover saving
 * the server settings after unlocking them with the admin PIN, sending a template mail with a PDF
 * attachment, and a mail that waits in the outbox while the server is down until a retry sends it.
 * Each test stores its rows through the DAOs, starts the app and drives it with Screen, then reads
 * the received messages from GreenMail and the rows back from the database. GreenMail is started
 * only when a test needs a reachable server, which lets the last test first send with nothing
 * listening; stop runs after every test.
 */
package app.outbox

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.security.KeystoreCipher
import app.security.PinHasher
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import de.norvoto.pro.app.FieldServiceApplication
import de.norvoto.pro.core.database.entity.*
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.database.model.SmtpSecurity
import de.norvoto.pro.core.database.model.UserRole
import de.norvoto.pro.testing.AppDriver
import jakarta.mail.Message
import jakarta.mail.internet.MimeMultipart
import java.io.File
import java.net.ServerSocket
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import standin.Screen

/** Versand from MainActivity: SMTP settings behind their gate, a mail from the template with a PDF, the outbox worker. */
@RunWith(RobolectricTestRunner::class)
class VersandJobsTest {
    /**
     * Binds port 0 to get a free port, then closes the socket so that GreenMail can bind the same
     * port later.
     */
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * Plain SMTP on the loopback address and that port; each test instance gets its own server
     * object.
     */
    private val greenMail = GreenMail(ServerSetup(port, "127.0.0.1", "smtp"))
    /**
     * A getter rather than a stored value, so every use reads AppDriver.database as it is at that
     * moment.
     */
    private val db get() = AppDriver.database

    /**
     * Runs before any KeystoreCipher is built, both for encryption in the setup and for decryption
     * in the assertions.
     */
    init { standin.AndroidKeyStoreProvider.install() }

    @After
    fun stop() = runCatching { greenMail.stop() }.let { }

    /** Picks [option] in the dropdown field [field]: its "Ändern" button opens the menu. */
    private fun choose(field: String, option: String) {
        val nodes = Screen.nodes()
        // Searches only from the last node labelled with the field onward and presses the first
        // clickable "Ändern" there; a missing label makes indexOfLast return −1, and drop then
        // throws.
        nodes.drop(nodes.indexOfLast { it.label == field }).first { it.onClick != null && it.allText() == "Ändern" }.onClick!!()
        // Lets the menu open before its option is clicked.
        Screen.settle()
        Screen.click(option)
    }

    private fun startGreenMail() {
        greenMail.start()
        // The login the stored config and the typed form use; GreenMail refuses any other
        // password.
        greenMail.setUser("buero@example.de", "buero@example.de", "geheim123")
    }

    @Test
    fun smtpSettingsBehindThePinAreSavedAndTheTestMailArrives() {
        startGreenMail()
        // The admin PIN hash is what the unlock of the Versand settings checks the typed PIN
        // against.
        runBlocking { db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", role = UserRole.TECHNICIAN,
            adminPinHash = PinHasher.hashPin("4711"), createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
            // The screen offers STARTTLS or SSL/TLS only; GreenMail speaks plain SMTP, so the stored config starts unencrypted.
            db.getSmtpConfigDao().insertSmtpConfig(SmtpConfigEntity(uuid = "smtp", security = SmtpSecurity.NONE, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")) }
        AppDriver.start()
        AppDriver.open("Versand")
        // Angle brackets mark a button in the dump; the server fields stay hidden until the PIN is
        // entered.
        AppDriver.shows("<Freischalten>")
        Screen.click("Freischalten")
        Screen.type("Freischalt-PIN", "4711")
        Screen.click("Entsperren")
        // An empty text field is dumped as its label, a colon and a blank inside square brackets.
        AppDriver.shows("[Server (z.B. smtp.strato.de): ]")
        Screen.type("Server", "127.0.0.1")
        // A cleared port field stays empty while the new port is typed.
        Screen.type("Port", "")
        AppDriver.shows("[Port: ]")
        Screen.type("Port", "$port")
        Screen.type("Benutzername", "buero@example.de")
        Screen.type("Absender-E-Mail-Adresse", "buero@example.de")
        Screen.type("Empfänger der Testnachricht", "kunde@example.de")
        // A wrong password: the test mail is refused with the hint of SmtpTestSender.
        Screen.type("Passwort", "falsch")
        Screen.click("Testnachricht senden")
        // The server's rejection comes first, then the app's advice; the settings have not been
        // saved at this point.
        AppDriver.shows("Authentication credentials invalid. Prüfe die Einstellungen des E-Mail-Servers und versuche den Versand danach erneut.")
        Screen.type("Passwort", "geheim123")
        // The correct password is saved before the second test mail is sent.
        Screen.click("E-Mail-Server speichern")
        AppDriver.shows("Die E-Mail-Einstellungen wurden gespeichert.")
        Screen.click("Testnachricht senden")
        AppDriver.shows("Die Testnachricht wurde an kunde@example.de gesendet.")

        // single() also shows that the refused attempt delivered nothing.
        val received = greenMail.receivedMessages.single()
        assertEquals("Testnachricht von FieldService Pro", received.subject)
        assertEquals("kunde@example.de", received.getRecipients(Message.RecipientType.TO).single().toString())
        val saved = runBlocking { db.getSmtpConfigDao().getSmtpConfig() }!!
        // The security setting stays NONE from the stored row, and lastTestSuccess records the
        // successful test mail.
        assertEquals(listOf("127.0.0.1", port, SmtpSecurity.NONE, true), listOf(saved.host, saved.port, saved.security, saved.lastTestSuccess))
        // The column holds ciphertext, not the typed password.
        assertNotEquals("geheim123", saved.encryptedPassword)
        // Decrypting with the same key alias returns the password, so the app and this test rely
        // on that alias.
        assertEquals("geheim123", KeystoreCipher().decrypt(saved.encryptedPassword, "fieldservice_pro_smtp_key"))
    }

    /** SMTP server, company, technician, an order of a customer and its invoice PDF, as the other screens leave them. */
    private fun setUpOrderWithInvoice(): File = runBlocking {
        // With bccOffice false no office copy is added, so the single() checks on GreenMail's
        // messages hold. The subject and body templates use placeholders that the mail test checks
        // after they are filled.
        db.getSmtpConfigDao().insertSmtpConfig(SmtpConfigEntity(uuid = "smtp", host = "127.0.0.1", port = port, security = SmtpSecurity.NONE,
            username = "buero@example.de", encryptedPassword = KeystoreCipher().encrypt("geheim123", "fieldservice_pro_smtp_key"),
            fromAddress = "buero@example.de", bccOffice = false, subjectTemplate = "Auftrag {Auftragsnummer} vom {Datum}",
            bodyTemplate = "Guten Tag {Kundenname}, {Techniker} von {Firma} sendet die Rechnung.", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        db.getCompanyDao().insert(CompanyEntity(uuid = "co", companyName = "Heizung Berg", updatedAt = 1L, originDeviceId = "dev"))
        db.getUserDao().saveUser(UserEntity(uuid = "u1", displayName = "Max Monteur", role = UserRole.TECHNICIAN, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        // currentUserId links the device to the user whose displayName fills {Techniker}.
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", currentUserId = "u1", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        db.getCustomerDao().upsert(CustomerEntity(uuid = "c1", name = "Frau Berg", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        // The order links customer c1, whose name fills {Kundenname}, to the document below.
        db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "A-2024-001", customerId = "c1", title = "Heizung", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        // Only a header and an end marker; the tests check the attachment's file name, not its
        // content.
        val pdf = File(RuntimeEnvironment.getApplication().filesDir, "Rechnung-R-2024-001.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        // orderId o1 makes this document selectable as an attachment once that order is chosen.
        db.getDocumentDao().insertDocument(DocumentEntity(uuid = "d1", orderId = "o1", title = "Rechnung R-2024-001", fileName = pdf.name,
            filePath = pdf.path, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        pdf
    }

    private fun composeMailFromTemplate() {
        AppDriver.start()
        AppDriver.open("Versand")
        // Waits until the stored server config is loaded and shown.
        AppDriver.shows("E-Mail-Server: 127.0.0.1")
        Screen.click("Neue E-Mail")
        AppDriver.shows("Auftrag als Bezug")
        // Each order option reads as the order number, a dash and the customer name.
        choose("Auftrag als Bezug", "A-2024-001 - Frau Berg")
        Screen.type("Empfänger", "kunde@example.de")
        // Applied after the order is chosen, so the placeholders can be filled from that order.
        Screen.click("Vorlage anwenden")
        AppDriver.shows("Die Vorlage wurde eingesetzt.")
        choose("Anhang", "Rechnung R-2024-001")
        // The chosen document is listed by its file name.
        AppDriver.shows("Anhänge: Rechnung-R-2024-001.pdf")
        Screen.click("Sofort senden")
    }

    @Test
    fun mailFromTheTemplateWithThePdfIsSent() {
        startGreenMail()
        setUpOrderWithInvoice()
        composeMailFromTemplate()
        AppDriver.shows("Die E-Mail wurde versendet.")

        val received = greenMail.receivedMessages.single()
        // The {Datum} placeholder is filled with today's date in this pattern.
        val date = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        assertEquals("Auftrag A-2024-001 vom $date", received.subject)
        val parts = received.content as MimeMultipart
        // Part 0 is the body with all five placeholders filled; trim drops the whitespace around
        // it.
        assertEquals("Guten Tag Frau Berg, Max Monteur von Heizung Berg sendet die Rechnung.", (parts.getBodyPart(0).content as String).trim())
        assertEquals("Rechnung-R-2024-001.pdf", parts.getBodyPart(1).fileName)
        // Even an immediate send goes through the outbox, whose only row ends up SENT.
        assertEquals(OutboxStatus.SENT, runBlocking { db.getOutboxDao().observeAll().first() }.single().status)
    }

    @Test
    fun mailSentWhileTheServerIsDownWaitsAndTheWorkerSendsItLater() {
        // Online (connected, validated), and the app's WorkManager with its worker factory on a synchronous
        // executor (what work-testing's helper sets up).
        val app = RuntimeEnvironment.getApplication() as FieldServiceApplication
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // A connected Wi-Fi network with the validated capability below makes the device count as
        // online.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // Both executors run each task inline, so enqueued work finishes within the call that
        // enqueues it.
        val config = Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor { it.run() }.setTaskExecutor { it.run() }.build()
        // Replaces the WorkManager singleton, so the app's enqueue calls reach this synchronous
        // instance with the app's worker factory.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
        setUpOrderWithInvoice()
        // GreenMail is not up yet: the mail waits, its next try is due in 15 minutes (the worker run at once finds nothing due).
        composeMailFromTemplate()
        // The outbox counter on screen shows the queued mail.
        AppDriver.shows("Wartet: 1")
        val waiting = runBlocking { db.getOutboxDao().observeAll().first() }.single()
        assertEquals(OutboxStatus.WAITING, waiting.status)
        // The lambda puts the stored error into the failure message.
        assert(waiting.lastError.startsWith("E-Mail-Versand fehlgeschlagen")) { waiting.lastError }
        // Fourteen minutes leaves a margin for the time that has passed since the mail was queued.
        assert(waiting.nextRetryAt!! > System.currentTimeMillis() + 14 * 60_000L)

        startGreenMail()
        // A manual retry instead of waiting for nextRetryAt.
        Screen.click("Erneut versuchen")
        // Polls until GreenMail holds one message and the screen counts one sent mail.
        AppDriver.waitFor("nicht nachgesendet") { greenMail.receivedMessages.size == 1 && "Gesendet: 1" in it }
        assertEquals("Rechnung-R-2024-001.pdf", (greenMail.receivedMessages.single().content as MimeMultipart).getBodyPart(1).fileName)
        assertEquals(OutboxStatus.SENT, runBlocking { db.getOutboxDao().observeAll().first() }.single().status)
    }
}
