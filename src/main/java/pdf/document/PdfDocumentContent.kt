package pdf.document

/**
 * Gemeinsame Seitenstruktur für blockbasierte PDF-Dokumente. Sie kapselt Briefkopf,
 * Fußzeile und den eigentlichen Inhaltsstrom.
 */
data class PdfDocumentContent(
    val title: String,
    val subtitle: String,
    val companyLines: List<String>,
    val recipientLines: List<String> = emptyList(),
    val blocks: List<ContentBlock>,
    val footerText: String,
    val accentColor: Int,
    val showPageNumbers: Boolean = true,
    val logoPath: String
)
