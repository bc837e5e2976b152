/*
 * Parses German-style spreadsheet values: dates through a list of formatters, numbers with mixed
 * decimal and thousands separators, and unit spellings mapped to four canonical units. The object
 * holds no mutable state.
 */
package app.importer

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Locale

internal object FieldValueParser {

    /**
     * Candidate formats in order; the first two accept optional time parts, e.g. "31.12.2024
     * 14:30" or "2024-12-31T14:30:00".
     */
    val dates: List<DateTimeFormatter> = listOf(
        DateTimeFormatterBuilder()
            .appendPattern("dd.MM.yyyy")
            .optionalStart().appendPattern(" HH:mm").optionalEnd()
            .optionalStart().appendPattern(":ss").optionalEnd()
            .toFormatter(Locale.GERMANY),
        DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd")
            .optionalStart().appendPattern("'T'HH:mm").optionalEnd()
            .optionalStart().appendPattern(":ss").optionalEnd()
            .optionalStart().appendPattern(" HH:mm").optionalEnd()
            .optionalStart().appendPattern(":ss").optionalEnd()
            .toFormatter(Locale.GERMANY),
        DateTimeFormatter.ofPattern("dd.MM.yy", Locale.GERMANY),
        DateTimeFormatter.ofPattern("d.M.yyyy", Locale.GERMANY)
    )

    fun parseNumber(raw: String): Double? {
        var text = raw.trim()
        if (text.isEmpty()) return null
        // Currency, percent signs and normal or non-breaking spaces are stripped, so "1 234,50 €"
        // becomes "1234,50".
        text = text.replace("€", "")
            .replace("EUR", "", ignoreCase = true)
            .replace("%", "")
            .replace(" ", "")
            .replace("\u00A0", "")
            .trim()
        if (text.isEmpty()) return null

        val lastComma = text.lastIndexOf(',')
        val lastDot = text.lastIndexOf('.')
        text = when {
            // With both separators present, the later one is the decimal mark: "1.234,50" and
            // "1,234.50" both give 1234.5.
            lastComma >= 0 && lastDot >= 0 ->
                if (lastComma > lastDot) text.replace(".", "").replace(',', '.')
                else text.replace(",", "")
            // A lone comma is always decimal, so "1,234" gives 1.234.
            lastComma >= 0 -> text.replace(',', '.')
            // Several dots without a comma are all thousands separators, so "1.234.567" gives 1234567.
            lastDot >= 0 && text.matches(Regex("-?\\d{1,3}(\\.\\d{3}){2,}")) -> text.replace(".", "")
            // A single dot followed by exactly three digits is read as a thousands separator.
            lastDot >= 0 && text.length - lastDot - 1 == 3 && text.count { it == '.' } == 1 ->
                text.replace(".", "")
            else -> text
        }
        // Unparseable text returns null, as do NaN and infinity.
        return text.toDoubleOrNull()?.takeIf { !it.isNaN() && !it.isInfinite() }
    }

    /**
     * The targets of normalizeUnit's known spellings.
     */
    val canonicalUnits: List<String> = listOf("Stk", "m", "Std", "Pauschal")

    fun normalizeUnit(raw: String): String {
        val value = raw.trim().lowercase(Locale.GERMANY)
        // Blank input maps to "Stk"; unknown spellings keep their trimmed original case, cut to 12
        // characters.
        return when (value) {
            "", "stk", "stk.", "st", "stück", "stü", "stueck", "piece", "pcs" -> "Stk"
            "m", "lm", "laufmeter", "meter", "meter ", "meters" -> "m"
            "std", "std.", "h", "hour", "hours", "stunde", "stunden" -> "Std"
            "p", "pausch", "pauschal", "pauschale", "flat", "festpreis" -> "Pauschal"
            else -> raw.trim().take(12)
        }
    }
}
