package pdf.document

/** Fließtext-Absatz. */
data class Paragraph(val text: String) : ContentBlock
