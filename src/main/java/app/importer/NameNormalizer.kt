/*
 * Lowercases, turns ß into ss and drops non-alphanumerics, so "Stück-Preis" becomes "stückpreis".
 */
package app.importer

internal object NameNormalizer {

    fun normalize(value: String): String = value.lowercase()
        .replace("ß", "ss")
        .filter(Char::isLetterOrDigit)
        .toString()
}
