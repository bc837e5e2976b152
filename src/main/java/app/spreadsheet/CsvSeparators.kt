package app.spreadsheet

/** Die Trennzeichen, unter denen das CSV-Lesen das häufigste wählt. */
object CsvSeparators {
    val candidates: List<Char> = listOf(';', ',', '\t')
}
