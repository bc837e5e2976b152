package app.mail2

import app.security.KeystoreCipher
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.SmtpSecurity
import jakarta.mail.Message
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreProvider

/** The test mail of the SMTP settings (SmtpTestSender through MailSender) against GreenMail on loopback. */
@RunWith(RobolectricTestRunner::class)
class MailSenderTest {
    private val port = ServerSocket(0).use { it.localPort }
    private val greenMail = GreenMail(ServerSetup(port, "127.0.0.1", "smtp"))
    private lateinit var cipher: KeystoreCipher

    @Before
    fun start() {
        AndroidKeyStoreProvider.install()
        cipher = KeystoreCipher()
        greenMail.start()
        greenMail.setUser("monteur@example.de", "monteur@example.de", "geheim123")
    }

    @After
    fun stop() = greenMail.stop()

    private fun config(password: String) = SmtpConfigEntity(
        uuid = "smtp", host = "127.0.0.1", port = port, security = SmtpSecurity.NONE,
        username = "monteur@example.de", encryptedPassword = cipher.encrypt(password, "fieldservice_pro_smtp_key"),
        fromAddress = "monteur@example.de", bccOffice = false, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev",
    )

    private val testMail = OutgoingMail("kunde@example.de", "Testnachricht von FieldService Pro", "Diese Nachricht bestätigt, dass der E-Mail-Versand funktioniert.")

    @Test
    fun testMailReachesServer() = runBlocking {
        val result = MailSender(cipher).sendTest(config("geheim123"), testMail)
        assertTrue(result.message, result.success)
        val received = greenMail.receivedMessages.single()
        assertEquals("Testnachricht von FieldService Pro", received.subject)
        assertEquals("kunde@example.de", received.getRecipients(Message.RecipientType.TO).single().toString())
    }

    @Test
    fun wrongPasswordGetsHint() = runBlocking {
        val result = MailSender(cipher).sendTest(config("falsch"), testMail)
        assertFalse(result.success)
        // GreenMail refuses the login with "535 5.7.8  Authentication credentials invalid"; the
        // message carries no exception name, so the general hint of SmtpTestSender follows it.
        assertEquals(
            "535 5.7.8  Authentication credentials invalid. Prüfe die Einstellungen des E-Mail-Servers und versuche den Versand danach erneut.",
            result.message,
        )
        assertTrue(greenMail.receivedMessages.isEmpty())
    }
}
