package pdf.document

/** Zwischenüberschrift. */
data class Heading(val text: String) : ContentBlock
