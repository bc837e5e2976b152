package pdf.document

/**
 * Mehrspaltige Tabelle. [rightAlignedColumns] listet die Spaltenindizes (0-basiert), die
 * rechtsbündig gesetzt werden - typisch für Mengen/Beträge. [columnWidths] sind relative
 * Gewichte zur Berechnung der Spaltenbreiten.
 */
data class Table(
    val header: List<String>,
    val rows: List<List<String>>,
    val rightAlignedColumns: Set<Int>,
    val columnWidths: List<Int>
) : ContentBlock
