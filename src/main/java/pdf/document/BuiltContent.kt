package pdf.document

import de.norvoto.pro.core.database.model.DocumentType

/**
 * Fertig aufgebauter PDF-Inhalt mit tatsächlich verwendetem Dokumenttyp und Hinweis.
 */
data class BuiltContent(
    val content: PdfDocumentContent,
    val effectiveType: DocumentType,
    val note: String
)
