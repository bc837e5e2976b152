/*
 * Holds optional criteria for the media backup and turns them into a short German summary, plus a
 * helper that reads user-typed dates. describe joins one phrase per criterion that is set and
 * falls back to a catch-all phrase when none is. parse accepts a date in day.month.year or ISO
 * form.
 */
package backup

import de.norvoto.pro.core.database.model.MediaType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Filter für die Mediensicherung: Zeitraum, Auftragsnummer und Medienart.
 */
data class MediaBackupFilter(
    val from: LocalDate?,
    val to: LocalDate?,
    val orderNumber: String?,
    val mediaType: MediaType?,
) {
    /** Beschreibt in Worten, welche Medien der Filter erfasst. */
    fun describe(): String {
        val parts = buildList {
            // Only one date phrase is produced: both bounds give a range, and a single bound gives
            // an open-ended phrase.
            when {
                from != null && to != null -> add("Zeitraum ${from.format(germanDateFormatter)} bis ${to.format(germanDateFormatter)}")
                from != null -> add("ab ${from.format(germanDateFormatter)}")
                to != null -> add("bis ${to.format(germanDateFormatter)}")
            }
            // A blank order number counts as unset; with order number A7 and no dates or media
            // type, the result is just the Auftrag phrase.
            if (!orderNumber.isNullOrBlank()) add("Auftrag $orderNumber")
            if (mediaType != null) add("nur ${mediaType.label}")
        }
        // parts is empty when nothing is set; otherwise the phrases are comma-separated in the
        // order date, order number, media type.
        return if (parts.isEmpty()) "alle Fotos und Videos" else parts.joinToString(", ")
    }

    companion object {
        private val germanDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val germanDateParser: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val isoDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        /** Liefert das erkannte Datum, oder `null`, wenn der Text leer ist oder kein Format passt. */
        fun parse(text: String): LocalDate? {
            // Surrounding spaces are trimmed first, and a blank input returns null without trying
            // either format.
            val clean = text.trim()
            if (clean.isEmpty()) return null
            // The German pattern is tried first and the ISO pattern only if it fails; runCatching
            // keeps parse errors from escaping, so text that matches neither gives null.
            return runCatching { LocalDate.parse(clean, germanDateParser) }.getOrNull()
                ?: runCatching { LocalDate.parse(clean, isoDateFormatter) }.getOrNull()
        }
    }
}
