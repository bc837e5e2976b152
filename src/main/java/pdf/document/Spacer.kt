package pdf.document

/** Leerraum von [height] Punkt, etwa vor der Unterschriftserklärung. */
data class Spacer(val height: Int) : ContentBlock
