/*
 * Builds semicolon-separated CSV text: a byte order mark, then an optional header line and one
 * line per row, each escaped by CsvEscaper and ended by \n. With headers, every row is fitted to
 * the header count.
 */
package app.spreadsheet

internal fun joinCsvLine(separator: Char, values: List<String>): String {
    return values.joinToString(separator.toString(), transform = CsvEscaper(separator))
}

internal fun buildCsv(rows: List<List<String>>, headers: List<String>): String {
    val builder = StringBuilder()
    // SpreadsheetReader.readCsv strips this U+FEFF again before parsing.
    builder.append('\uFEFF')
    if (headers.isNotEmpty()) {
        builder.append(joinCsvLine(';', headers)).append('\n')
        rows.forEach { row ->
            val normalized = when {
                row.size == headers.size -> row
                row.size > headers.size -> row.take(headers.size)
                else -> row + List(headers.size - row.size) { "" }
            }
            builder.append(joinCsvLine(';', normalized)).append('\n')
        }
    } else {
        rows.forEach { row ->
            builder.append(joinCsvLine(';', row)).append('\n')
        }
    }
    return builder.toString()
}
