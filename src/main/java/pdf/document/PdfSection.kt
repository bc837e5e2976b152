package pdf.document

/**
 * Section mit Titel, Tabellen-Headern, Tabellen-Zeilen, rechtsbuendigen Spalten und Spaltenbreiten.
 */
data class PdfSection(
    val title: String,
    val headers: List<String>,
    val rows: List<List<String>>,
    val rightAlignedColumns: Set<Int>,
    val columnWeights: List<Int>
)
