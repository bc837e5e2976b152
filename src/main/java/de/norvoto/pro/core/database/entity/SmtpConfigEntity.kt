package de.norvoto.pro.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.norvoto.pro.core.database.model.SmtpSecurity

/** Room-Mapping für smtp_configs. */
@Entity(tableName = "smtp_configs")
data class SmtpConfigEntity(
    @PrimaryKey val uuid: String,
    val host: String = "",
    val port: Int = 587,
    val security: SmtpSecurity = SmtpSecurity.STARTTLS,
    val username: String = "",
    val encryptedPassword: String = "",
    val senderName: String = "",
    val fromAddress: String = "",
    val officeRecipient: String = "",
    val bccOffice: Boolean = true,
    val subjectTemplate: String = "Auftrag {Auftragsnummer} vom {Datum}",
    val bodyTemplate: String =
        "Guten Tag {Kundenname},\n\nanbei ist die Rechnung zum Auftrag beigefügt ...",
    val lastTestAt: Long? = null,
    val lastTestSuccess: Boolean? = null,
    val lastTestMessage: String = "",
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
