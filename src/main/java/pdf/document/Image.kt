package pdf.document

/** Eingebettetes Bild mit Bildunterschrift. */
data class Image(val path: String, val caption: String) : ContentBlock
