/*
 * Quotes a single CSV field only when it must, doubling inner quotes, and serves as the per-value
 * transform in joinCsvLine.
 */
package app.spreadsheet

internal class CsvEscaper(private val separator: Char) : (String) -> String {
    override fun invoke(value: String): String {
        val escaping = value.contains(separator) ||
            value.contains('"') ||
            value.contains('\n') ||
            value.contains('\r') ||
            value != value.trim()
        if (!escaping) return value
        // E.g. with ';', say "hi" becomes "say ""hi""" and a;b becomes "a;b".
        return "\"" + value.replace("\"", "\"\"") + "\""
    }
}
