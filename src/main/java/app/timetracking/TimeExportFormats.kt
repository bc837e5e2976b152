/*
 * Holds the German headers, column widths and date and time patterns for the time-tracking export,
 * plus helpers that build the export file name and format durations as hours and minutes.
 */
package app.timetracking

import app.channel.DurationUtils
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Spaltenmetadaten und Formate für den Export der Zeiterfassung. */
internal object TimeExportFormats {
    val detailHeaders = listOf(
        "Datum",
        "Von",
        "Bis",
        "Mitarbeiter",
        "Kategorie",
        "Dauer (Min)",
        "Dauer (Std)",
        "Auftrag",
        "Notiz",
        "Abgerechnet"
    )

    /** Spaltenbreiten. */
    val columnWidths = listOf(13, 9, 9, 16, 12, 10, 9, 22)

    val compactHeaders = listOf("Datum", "Von", "Bis", "Mitarbeiter", "Kategorie", "Dauer", "Std", "Notiz")
    val summaryHeaders = listOf("Datum", "Gesamtzeit", "Abrechenbar", "Einträge")

    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMANY)
    val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.GERMANY)

    /** Dateiname inkl. Zeitraum und Mitarbeiter im Namen. */
    fun exportFileName(employeeName: String, fromMillis: Long, toMillis: Long): String {
        // Both ends use the device's default zone, so the same millis can fall on a different day
        // when the device is set to another zone.
        val fromDate = TimeZoneDates.toLocalDate(fromMillis, ZoneId.systemDefault())
        val toDate = TimeZoneDates.toLocalDate(toMillis, ZoneId.systemDefault())
        val fileDate = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.GERMANY)
        // The result has the form Zeiterfassung-<from>-bis-<to>-<employeeName>, with yyyy-MM-dd
        // dates and no file extension.
        return "Zeiterfassung-${fromDate.format(fileDate)}-bis-${toDate.format(fileDate)}-$employeeName"
    }

    fun formatDuration(seconds: Long): String {
        val total = DurationUtils.orDefault(seconds, 0L)
        // Integer division drops leftover seconds. For 5430 s: 5430 / 3600 = 1 hour, 5430 % 3600 =
        // 1830, 1830 / 60 = 30 minutes, giving "1:30 h".
        val hours = total / 3600
        val minutes = (total % 3600) / 60
        return String.format(Locale.GERMANY, "%d:%02d h", hours, minutes)
    }
}
