package app.display

import app.format.Formats
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Display forms of the order screen: appointment "dd.MM.yyyy HH:mm" and a GPS position. */
object DisplayFormats {
    val dateTime: DateTimeFormatter = Formats.dateTimeFormat

    /** "52.52000, 13.40500" with five decimals; empty when either part is missing. */
    fun coordinates(latitude: Double?, longitude: Double?): String =
        if (latitude == null || longitude == null) "" else String.format(Locale.ROOT, "%.5f, %.5f", latitude, longitude)
}
