package de.norvoto.pro.core.database.entity

/**
 * Reparaturbericht zu einem Auftrag.
 * Fachlich ein Freitext-Bericht mit einer Reihe strukturierter Felder.
 *
 * [orderId] verweist auf den zugehoerigen Auftrag.
 */
data class RepairReportEntity(
    // Sync-Identitaet
    val uuid: String,

    val orderId: String,

    val faultDescription: String = "",
    val measures: String = "",
    val conditionBefore: String = "",
    val conditionAfter: String = "",
    val recommendation: String = "",
    val additionalWork: String = "",

    // Bearbeitender Mitarbeiter
    val createdByUserId: String? = null,
    val createdByName: String = "",

    // Sync
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
