/*
 * Turns an imported file into rows of strings for ImportFieldList.create: names ending in .csv or
 * .txt are parsed as UTF-8 CSV with a detected separator, any other file is opened by POI and only
 * its first sheet is read. Excel cells are converted by type, numbers and dates through
 * cellToString and booleans as "Ja" or "Nein". A file POI cannot open becomes an
 * IllegalArgumentException with a German message for the user.
 */
package app.spreadsheet

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.DateUtil
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.WorkbookFactory

/**
 * Liest eine Excel- oder CSV-Tabelle als Textzeilen ein.
 */
class SpreadsheetReader {

    fun readTable(input: InputStream, displayName: String): ImportFieldList {
        // The extension check ignores case, e.g. "Liste.CSV" takes the CSV path.
        val lower = displayName.lowercase(Locale.GERMANY)
        if (lower.endsWith(".csv") || lower.endsWith(".txt")) {
            return readCsv(input)
        }
        val workbook = try {
            // WorkbookFactory recognises the format from the content, so a CSV file not named .csv
            // or .txt fails here; the original exception is kept as cause.
            WorkbookFactory.create(input)
        } catch (error: Exception) {
            throw IllegalArgumentException(
                "Die Datei konnte nicht gelesen werden. Bitte prüfe, ob es sich um eine echte Excel-Datei (.xlsx) handelt.",
                error,
            )
        }
        workbook.use {
            if (it.numberOfSheets == 0) {
                throw IllegalArgumentException("Die Excel-Datei enthält kein Blatt.")
            }
            // Only sheet 0 is read; a blank sheet name becomes "Blatt 1".
            val sheet = it.getSheetAt(0)
            val rows = readSheetRows(sheet)
            return ImportFieldList.create(
                title = sheet.sheetName.ifBlank { "Blatt 1" },
                rows = rows,
            )
        }
    }

    private fun readCsv(input: InputStream): ImportFieldList {
        // The text is read whole into memory; a leading BOM, as buildCsv writes it, is dropped so
        // it does not end up in the first field.
        val text = BufferedReader(InputStreamReader(input, Charsets.UTF_8)).use { it.readText() }
            .removePrefix("\uFEFF")
        val separator = detectSeparator(text)
        val rows = splitCsvText(text, separator)
        return ImportFieldList.create(title = "CSV", rows = rows)
    }

    /**
     * Keeps the candidate with the most separators outside quotes in the first 8,192 characters;
     * on a tie ';' wins over any other candidate, otherwise the earlier candidate stays. E.g.
     * a;b,c;d counts 2 semicolons to 1 comma, if both are candidates. With no hit at all, ',' is
     * used.
     */
    private fun detectSeparator(text: String): Char {
        var bestSeparator = ','
        var bestCount = 0
        CsvSeparators.candidates.forEach { candidate ->
            val count = countOutsideQuotes(text, candidate)
            // Bei Gleichstand wird das Semikolon bevorzugt.
            if (count > 0 && (count > bestCount || count == bestCount && candidate == ';' && bestSeparator != ';')) {
                bestSeparator = candidate
                bestCount = count
            }
        }
        return if (bestCount == 0) ',' else bestSeparator
    }

    /**
     * A doubled quote toggles twice and leaves the state as it was, which fits escaped quotes
     * inside quoted fields.
     */
    private fun countOutsideQuotes(text: String, separator: Char): Int {
        var inQuotes = false
        var count = 0
        val limit = minOf(text.length, CSV_SEPARATOR_SAMPLE_LIMIT)
        for (index in 0 until limit) {
            val char = text[index]
            if (char == '"') {
                inQuotes = !inQuotes
            } else if (char == separator && !inQuotes) {
                count++
            }
        }
        return count
    }

    /**
     * Splits by a character state machine matching CsvEscaper's quoting: a quote opens quoting, ""
     * inside it adds one quote, a lone quote closes it, and separators and line breaks inside
     * quotes stay as text. E.g. with ';', "a;b";c gives [a;b, c].
     */
    private fun splitCsvText(text: String, separator: Char): ArrayList<ArrayList<String>> {
        val rows = ArrayList<ArrayList<String>>()
        var current = ArrayList<String>()
        val field = StringBuilder()
        var inQuotes = false
        var index = 0
        while (index < text.length) {
            val char = text[index]
            when {
                char == '"' -> when {
                    !inQuotes -> inQuotes = true
                    index + 1 < text.length && text[index + 1] == '"' -> {
                        field.append('"')
                        index++
                    }
                    else -> inQuotes = false
                }
                !inQuotes && char == separator -> {
                    current.add(field.toString())
                    field.setLength(0)
                }
                // \r\n counts as one break, and a lone \r or \n also ends a row; an empty line
                // gives a row with one empty field.
                !inQuotes && (char == '\n' || char == '\r') -> {
                    current.add(field.toString())
                    field.setLength(0)
                    rows.add(current)
                    current = ArrayList()
                    if (char == '\r' && index + 1 < text.length && text[index + 1] == '\n') {
                        index++
                    }
                }
                else -> field.append(char)
            }
            index++
        }
        // Adds a last line that lacks a closing break; text ending in a break adds no extra row,
        // empty text yields no rows, and a trailing a; gives [a, ""].
        if (field.isNotEmpty() || current.isNotEmpty()) {
            current.add(field.toString())
            rows.add(current)
        }
        return rows
    }

    /**
     * Liest alle Zeilen eines Excel-Blatts als Textwerte; fehlende Zeilen werden als leere Zeilen übernommen.
     */
    private fun readSheetRows(sheet: Sheet): ArrayList<ArrayList<String>> {
        // A negative lastRowNum gives no rows. Rows POI returns as null become empty lists, so the
        // list index matches the sheet's row number.
        val rows = ArrayList<ArrayList<String>>()
        val lastRowNumber = sheet.lastRowNum
        if (lastRowNumber < 0) return rows

        for (rowNumber in 0..lastRowNumber) {
            val row = sheet.getRow(rowNumber)
            // lastCellNum is one past the last cell's index, so a row ending in column C yields 3
            // values with "" for missing cells; -1 for a row without cells gives an empty range.
            val physicalCellCount = row?.lastCellNum?.toInt() ?: 0
            val record = ArrayList<String>()
            for (columnIndex in 0 until physicalCellCount) {
                val cell = row?.getCell(columnIndex)
                val value = if (cell == null) "" else when (cell.cellType) {
                    CellType.STRING -> cell.stringCellValue?.trim().orEmpty()
                    CellType.NUMERIC -> cellToString(cell)
                    CellType.BOOLEAN -> if (cell.booleanCellValue) "Ja" else "Nein"
                    // Formulas are not evaluated; their cached result is used, and an error or
                    // blank result gives "".
                    CellType.FORMULA -> when (cell.cachedFormulaResultType) {
                        CellType.STRING -> cell.stringCellValue?.trim().orEmpty()
                        CellType.NUMERIC -> cellToString(cell)
                        CellType.BOOLEAN -> if (cell.booleanCellValue) "Ja" else "Nein"
                        else -> ""
                    }
                    CellType.BLANK, CellType.ERROR, CellType._NONE -> ""
                }
                record.add(value)
            }
            rows.add(record)
        }
        return rows
    }

    companion object {
        /** Maximale Anzahl der ersten Zeichen, die auf eine Trennzeichen-Dichte geprüft werden. */
        private const val CSV_SEPARATOR_SAMPLE_LIMIT = 8_192

        private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale.GERMANY)

        /** Wandelt eine Excel-Zelle in Text um; Datumswerte werden als Datum/Uhrzeit erkannt. */
        fun cellToString(cell: Cell): String {
            // Dates are detected from the cell's number format, not its value, and come out as
            // dd.MM.yyyy HH:mm in 24-hour time.
            if (DateUtil.isCellDateFormatted(cell)) {
                val dateTime = DateUtil.getLocalDateTime(cell.numericCellValue)
                return dateFormatter.format(dateTime)
            }
            val numeric = cell.numericCellValue
            if (numeric.isNaN() || numeric.isInfinite()) return "0"
            // Rounds to 6 decimals, then drops trailing zeros, with '.' as decimal point: 89.9
            // gives "89.9", 3.0 gives "3", 0.1234567 gives "0.123457", 1.0E7 gives "10000000".
            val decimal = BigDecimal.valueOf(numeric).setScale(6, RoundingMode.HALF_UP)
            // Any value rounding to zero, e.g. 0.0000001, prints as "0".
            val normalized = if (decimal.signum() == 0) {
                BigDecimal.ZERO
            } else {
                decimal.stripTrailingZeros()
            }
            return normalized.toPlainString()
        }
    }
}
