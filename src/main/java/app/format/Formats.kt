/*
 * Formats and parses German-style values: money, counts, percentages, dates, times, file sizes and
 * durations. Number and date helpers share DecimalFormat and DateTimeFormatter instances built
 * once for Locale.GERMANY, giving comma decimals and dot grouping, while formatTrimmed writes a
 * dot. Date helpers show "-" for null or for epoch millis not after 1970.
 */
package app.format

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object Formats {
  private val locale = Locale.GERMANY

  /**
   * German symbols: 1234.5 gives "1.234,50 €".
   */
  @JvmField
  val currencyFormat = DecimalFormat("#,##0.00 \u20ac", DecimalFormatSymbols(locale))
  /**
   * Default HALF_EVEN rounding drops fractions: 2.5 gives "2", 3.5 gives "4", and 1234 gives
   * "1.234".
   */
  val integerFormat = DecimalFormat("#,##0", DecimalFormatSymbols(locale))
  /**
   * The % suffix multiplies by 100, so 0.125 gives "12,5 %".
   */
  val percentFormat = DecimalFormat("0.0 %", DecimalFormatSymbols(locale))

  /**
   * Gives the shortest decimal text, dot separated, with trailing zeros cut but one fraction digit
   * kept: 2.50 gives "2.5" and 100.0 gives "100.0"; infinity and NaN give "0.0", and 1e20 comes
   * back with no dot.
   */
  fun formatTrimmed(value: Double): String {
    if (value.isInfinite() || value.isNaN()) return "0.0"
    val plain = BigDecimal.valueOf(value).toPlainString()
    if (!plain.contains('.')) return plain
    val trimmed = plain.trimEnd('0').trimEnd('.')
    return if (trimmed.contains('.')) trimmed else "$trimmed.0"
  }

  val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy", locale)
  val timeFormat = DateTimeFormatter.ofPattern("HH:mm", locale)
  val dateTimeFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", locale)

  fun formatEuro(value: Double): String =
      currencyFormat.format(value)

  /**
   * Same output as formatEuro, euro sign included.
   */
  fun formatDecimal(value: Double): String = currencyFormat.format(value)

  /**
   * Rounds the decimal string form rather than the binary value, so 2.675 becomes 2.68.
   */
  fun roundHalfUp(value: Double): Double =
      BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toDouble()

  /**
   * Commas become dots, so "1,5" gives 1.5, but "1.234,5" turns into "1.234.5" and, like any
   * unparsable text, gives 0.0.
   */
  @JvmStatic
  fun parseDecimal(value: String): Double =
      value.trim().replace(",", ".").toDoubleOrNull() ?: 0.0

  fun formatInteger(value: Int): String = integerFormat.format(value)

  fun formatDate(date: LocalDate?): String =
      date?.format(dateFormat) ?: "-"

  fun formatEpochDate(epochMillis: Long): String {
    // Zero and negative millis give "-"; other values use the system default time zone.
    if (epochMillis <= 0L) return "-"
    return Instant.ofEpochMilli(epochMillis)
        .atZone(java.time.ZoneId.systemDefault())
        .toLocalDate()
        .format(dateFormat)
  }

  @JvmStatic
  fun formatDateTime(time: LocalDateTime?): String =
      time?.format(dateTimeFormat) ?: "-"

  fun formatEpochDateTime(epochMillis: Long?): String {
    if (epochMillis == null || epochMillis <= 0L) return "-"
    return Instant.ofEpochMilli(epochMillis)
        .atZone(java.time.ZoneId.systemDefault())
        .toLocalDateTime()
        .format(dateTimeFormat)
  }

  @JvmStatic
  fun formatSize(sizeBytes: Long): String {
    // Steps by 1024, and rounding can show the next boundary: 1536 gives "2 kB" and 1048575 gives
    // "1024 kB"; negative sizes print as bytes.
    if (sizeBytes < 1024) return "$sizeBytes B"
    val kb = sizeBytes / 1024.0
    if (kb < 1024) return String.format(locale, "%.0f kB", kb)
    val mb = kb / 1024.0
    if (mb < 1024) return String.format(locale, "%.1f MB", mb)
    val gb = mb / 1024.0
    return String.format(locale, "%.2f GB", gb)
  }

  @JvmStatic
  fun formatDuration(seconds: Long): String {
    // The sign is dropped, and leftover seconds show only under a minute: 3725 gives "1 h 2 min",
    // -90 gives "1 min" and 59 gives "59 s".
    val total = kotlin.math.abs(seconds)
    val hours = total / 3600
    val minutes = (total % 3600) / 60
    return when {
      hours > 0 -> "${hours} h ${minutes} min"
      minutes > 0 -> "${minutes} min"
      else -> "${total} s"
    }
  }

  // The names below are the ones the screens, reports and PDFs call; each uses a format above.

  val timeFormatter: DateTimeFormatter get() = timeFormat
  val percent: DecimalFormat get() = percentFormat

  /** German grouping, up to two fraction digits and no trailing zeros: 2.5 gives "2,5", 100.0 "100". */
  private val trimmedFormat = DecimalFormat("#,##0.##", DecimalFormatSymbols(locale))

  /** Like [trimmed] but without grouping, so that [parseDecimal] reads it back: 1234.5 gives "1234,5". */
  private val editFormat = DecimalFormat("0.##", DecimalFormatSymbols(locale))

  fun euro(value: Double): String = currencyFormat.format(value)
  fun formatCurrency(value: Double): String = currencyFormat.format(value)
  fun formatCurrencySummary(value: Double): String = currencyFormat.format(value)
  fun formatMoney(value: Double): String = currencyFormat.format(value)
  fun formatPrice(value: Double): String = currencyFormat.format(value)
  fun number(value: Number): String = integerFormat.format(value)
  fun formatCount(value: Number): String = integerFormat.format(value)
  fun trimmed(value: Double): String = trimmedFormat.format(value)
  fun formatQuantity(value: Double): String = trimmedFormat.format(value)
  fun formatNumber(value: Double): String = editFormat.format(value)
  fun duration(seconds: Long): String = formatDuration(seconds)
  fun formatFileSize(sizeBytes: Long): String = formatSize(sizeBytes)
  fun formatTimestamp(epochMillis: Long): String = formatEpochDateTime(epochMillis)

  /** Epoch milliseconds as "dd.MM.yyyy HH:mm"; null or not after 1970 gives "-". */
  @JvmStatic
  fun formatDateTime(epochMillis: Long?): String = formatEpochDateTime(epochMillis)
}
