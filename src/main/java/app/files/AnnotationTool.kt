package app.files

/** The drawing tools of the photo annotation; [label] is the chip text. */
enum class AnnotationTool(val label: String) {
    FREEHAND("Stift"),
    LINE("Linie"),
    ARROW("Pfeil"),
    RECTANGLE("Rechteck"),
    CIRCLE("Kreis"),
    TEXT("Text"),
}
