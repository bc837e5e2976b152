/*
 * Fills a fixed German mail text with three values and adds no escaping or line wrapping.
 */
package app.channel

import app.format.Formats
import java.time.LocalDateTime

/** Der Text der Mail, mit der eine Datensicherung verschickt wird. */
object MailBodyBuilder {
    /**
     * deviceName is trimmed but summary is not, and a period always follows the summary.
     */
    fun build(deviceName: String, createdAt: LocalDateTime, summary: String): String =
        "Hallo,\n\n" +
            "im Anhang liegt die Datensicherung von ${deviceName.trim()} vom ${Formats.formatDateTime(createdAt)}.\n" +
            "Inhalt: $summary.\n\n" +
            "Die Datei lässt sich in der App unter \"Sicherung & Wiederherstellung\" zurückspielen.\n\n" +
            "FieldService Pro"
}
