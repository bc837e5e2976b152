package de.norvoto.pro.core.provisioning

import de.norvoto.pro.core.database.model.LegalDocumentType
import kotlinx.serialization.Serializable

/**
 * Wire-shape for a single legal document in a provisioning payload.
 */
@Serializable
data class LegalDocumentPayload(
    val documentType: LegalDocumentType = LegalDocumentType.AGB,
    val title: String = "",
    val contentText: String = "",
    val isAttachedToDocuments: Boolean = false,
    val version: Int = 1,
)
