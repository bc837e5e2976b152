package de.norvoto.pro.core.provisioning

import kotlinx.serialization.Serializable

/**
 * Provisioning-Paket mit Firmendaten, SMTP-Einstellungen, Artikeln, Formularen,
 * Rechtsdokumenten, Nummernkreisen, Zielbenutzer, Master-Verbindung,
 * Sync-Token und Admin-PIN-Hash.
 */
@Serializable
data class ProvisioningPayload(
    val formatVersion: Int = 1,
    val exportedAt: Long = 0,
    val company: CompanyPayload? = null,
    val smtp: SmtpPayload? = null,
    val articles: List<ArticlePayload> = emptyList(),
    val forms: List<FormPayload> = emptyList(),
    val legalDocuments: List<LegalDocumentPayload> = emptyList(),
    val numberRanges: List<NumberRangePayload> = emptyList(),
    val targetUser: TargetUserPayload? = null,
    val masterConnection: MasterConnectionPayload? = null,
    val syncToken: String = "",
    val adminPinHash: String = ""
)
