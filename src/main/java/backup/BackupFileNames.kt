/*
 * Builds timestamped file names for database backups (JSON) and media backups (ZIP), using a
 * yyyyMMdd-HHmmss timestamp.
 */
package backup

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern

object BackupFileNames {
    private val timestampFormat = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")

    fun backupFileName(time: LocalDateTime): String =
        "Datenbanksicherung-${timestampFormat.format(time)}.json"

    fun mediaBackupFileName(time: LocalDateTime, suffix: String): String {
        // Each character outside letters, digits, dot, underscore and hyphen becomes an
        // underscore, then underscores at the edges are trimmed. For example, "my photos!" becomes
        // "my_photos", while "***" becomes empty and gets no suffix part.
        val cleanSuffix = suffix
            .let { Pattern.compile("[^A-Za-z0-9._-]").matcher(it).replaceAll("_") }
            .trim('_')
        val base = "Mediensicherung-" + timestampFormat.format(time)
        return when {
            cleanSuffix.isEmpty() -> "$base.zip"
            else -> "$base-$cleanSuffix.zip"
        }
    }
}
