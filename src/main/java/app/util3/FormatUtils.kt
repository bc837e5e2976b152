/*
 * German-locale helpers for a timestamp pattern and for coordinate text.
 */
package app.util3

import java.time.format.DateTimeFormatter
import java.util.Locale

object FormatUtils {
    val timestampFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd_HHmm", Locale.GERMANY)

    /**
     * Both values must be non-null; for example, 52.5 and 13.4 give "52,50000 / 13,40000" with the
     * German comma, and otherwise an empty string is returned.
     */
    fun formatCoordinates(latitude: Double?, longitude: Double?): String {
        return if (latitude != null && longitude != null) {
            "%.5f / %.5f".format(Locale.GERMANY, latitude, longitude)
        } else {
            ""
        }
    }
}
