package pdf.document

import de.norvoto.pro.core.database.entity.DocumentEntity

/** Erzeugtes Dokument samt Hinweistext. */
data class GeneratedDocument(val entity: DocumentEntity, val message: String)
