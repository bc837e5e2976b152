package de.norvoto.pro.core.provisioning

import de.norvoto.pro.core.database.model.SmtpSecurity
import kotlinx.serialization.Serializable

/**
 * SMTP-Zugangsdaten und Mail-Vorlagen für den Versand.
 */
@Serializable
data class SmtpPayload(
    val host: String = "",
    val port: Int = 587,
    val security: SmtpSecurity = SmtpSecurity.STARTTLS,
    val username: String = "",
    val password: String = "",
    val senderName: String = "",
    val fromAddress: String = "",
    /** Interne Empfängeradresse(n). */
    val officeRecipient: String = "",
    val bccOffice: Boolean = true,
    val subjectTemplate: String = "",
    val bodyTemplate: String = "",
)
