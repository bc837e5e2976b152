/*
 * Immutable snapshot the screen renders: the drafts per document type plus the latest status
 * message.
 */
package app.bravovio

import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.model.LegalDocumentType

data class RechtstexteUiState(
    val drafts: Map<LegalDocumentType, LegalDocumentEntity>,
    val message: String
)
