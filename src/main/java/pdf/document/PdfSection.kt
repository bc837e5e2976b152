package pdf.document

/**
 * Section mit Titel, Tabellen-Headern, Tabellen-Zeilen, rechtsbuendigen Spalten und Spaltenbreiten.
 */
data class PdfSection(
    val title: String,
    val header: List<String>,
    val rows: List<List<String>>,
    val rightAlignedColumns: Set<Int>,
    val columnWidths: List<Float>
)
