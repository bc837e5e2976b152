/*
 * Sends one mail per call over SMTP on the IO dispatcher, turning any Exception into a failed
 * SendResult instead of throwing it. Each send decrypts the stored password through the optional
 * cipher, builds a fresh JavaMail session from the SMTP config, assembles a MIME message from the
 * OutgoingMail and hands it to Transport. The companion exposes the private session and message
 * builders so SmtpTestSender can reuse them.
 */
package app.mail2

import app.security.KeystoreCipher
import attachments.AttachmentDataHandler
import attachments.AttachmentFileSource
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import de.norvoto.pro.core.database.model.SmtpSecurity
import java.io.File
import java.util.Properties
import javax.mail.Message
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Versendet E-Mails über einen konfigurierten SMTP-Server.
 *
 * Zusatzregel: Ist „Office" als BCC konfiguriert und kein BCC-Empfänger angegeben,
 * wird dessen Empfängeradresse als BCC gesetzt.
 */
class MailSender(
    val dispatcher: KeystoreCipher?
) {

    suspend fun send(
        config: SmtpConfigEntity,
        mail: OutgoingMail
    ): SendResult = withContext(Dispatchers.IO) {
        try {
            // A blank stored password skips decryption and yields null, as does a missing cipher;
            // createSession then authenticates with an empty password.
            val session = createSession(config, config.encryptedPassword.ifBlank { null }?.let { dispatcher?.decrypt(it, "fieldservice_pro_smtp_key") })
            val message = buildMessage(session, config, mail)
            Transport.send(message)
            SendResult(true, "E-Mail erfolgreich versendet an ${mail.recipient}.")
        } catch (e: Exception) {
            // A blank or absent exception message falls back to the exception's simple class name,
            // so the text never ends empty.
            SendResult(false, "E-Mail-Versand fehlgeschlagen: ${e.message?.takeIf { it.isNotBlank() } ?: e.javaClass.simpleName}")
        }
    }

    /** Die Testnachricht: wie [send], doch Fehler kommen mit einem Hinweis zurück (SmtpTestSender). */
    suspend fun sendTest(config: SmtpConfigEntity, mail: OutgoingMail): SendResult = withContext(Dispatchers.IO) {
        SmtpTestSender(config, mail, this@MailSender, null).invokeSuspend(Unit) as SendResult
    }

    private fun createSession(
        config: SmtpConfigEntity,
        password: String?
    ): Session {
        // Timeouts are in milliseconds: 15 s to connect, 30 s for each read and write.
        val props = Properties().apply {
            put("mail.smtp.host", config.host)
            put("mail.smtp.port", config.port.toString())
            put("mail.smtp.connectiontimeout", "15000")
            put("mail.smtp.timeout", "30000")
            put("mail.smtp.writetimeout", "30000")
            // Authentication is switched on only when a username is set, so a config without one
            // sends unauthenticated.
            if (config.username.isNotBlank()) {
                put("mail.smtp.auth", "true")
                put("mail.smtp.user", config.username)
                put("mail.smtp.password", password ?: "")
            }
            // SSL_TLS opens an encrypted connection and checks the server's host name; STARTTLS is
            // required, so a server that does not offer it makes the send fail.
            when (config.security) {
                SmtpSecurity.SSL_TLS -> { put("mail.smtp.ssl.enable", "true"); put("mail.smtp.ssl.checkserveridentity", "true") }
                SmtpSecurity.STARTTLS -> { put("mail.smtp.starttls.enable", "true"); put("mail.smtp.starttls.required", "true") }
                SmtpSecurity.NONE -> { /* unverschlüsselt */ }
            }
        }

        // getInstance builds a new session from these properties on every send instead of sharing
        // the default one; JavaMail takes the login's password from the session's authenticator.
        return Session.getInstance(props, object : javax.mail.Authenticator() {
            override fun getPasswordAuthentication() = javax.mail.PasswordAuthentication(config.username, password ?: "")
        })
    }

    private fun buildMessage(
        session: Session,
        config: SmtpConfigEntity,
        mail: OutgoingMail
    ): MimeMessage {
        val message = MimeMessage(session)
        // A blank from address falls back to the username, and a blank sender name leaves the
        // address without a display name.
        val from = config.fromAddress.ifBlank { config.username }
        message.setFrom(InternetAddress(from, config.senderName.ifBlank { null }))
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mail.recipient))

        if (mail.ccRecipient.isNotBlank()) {
            message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(mail.ccRecipient))
        }

        // BCC: manuell übergeben, sonst Office-BCC (falls konfiguriert).
        val bcc = mail.bccRecipient.ifBlank { if (config.bccOffice) config.officeRecipient else "" }
        // A blank manual BCC with office BCC enabled but no office address set still ends with no
        // BCC header.
        if (bcc.isNotBlank()) {
            message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(bcc))
        }
        message.subject = mail.subject
        message.setText(mail.bodyText, Charsets.UTF_8.name())

        // Paths whose files do not exist are dropped without an error.
        val attachments = mail.attachmentPaths
            .map { File(it) }
            .filter { it.exists() }

        // With attachments, setContent replaces the plain text set above, so the body is repeated
        // as the first part.
        if (attachments.isNotEmpty()) {
            val multipart = MimeMultipart()
            multipart.addBodyPart(MimeBodyPart().apply { setText(mail.bodyText, Charsets.UTF_8.name()) })
            for (file in attachments) {
                multipart.addBodyPart(MimeBodyPart().apply {
                    dataHandler = AttachmentDataHandler(AttachmentFileSource(file))
                    fileName = file.name
                })
            }
            message.setContent(multipart)
        }
        return message
    }

    /** The accessors through which SmtpTestSender reaches the private builders. */
    companion object {
        @JvmStatic
        fun createSession(sender: MailSender, config: SmtpConfigEntity, password: String?): Session = sender.createSession(config, password)

        @JvmStatic
        fun buildMessage(sender: MailSender, session: Session, config: SmtpConfigEntity, mail: OutgoingMail): MimeMessage =
            sender.buildMessage(session, config, mail)
    }
}
