package app.channel

import java.util.Locale

// Placeholders written as {name} whose value is missing or blank.
internal fun findBlankPlaceholders(
    template: String,
    values: Map<String, String>,
): List<String> =
    Regex("""\{([^{}]+)\}""")
        .findAll(template)
        .map { it.groupValues[1] }
        .filterNot { placeholder -> values[placeholder]?.isNotBlank() == true }
        .toList()

internal fun MutableMap<String, String>.putIfNotBlank(key: String, value: String) {
    if (value.isNotBlank()) {
        // Blank values leave any existing entry untouched, and stored values are trimmed.
        this[key] = value.trim()
    }
}

/**
 * The German locale gives a decimal comma, so 1572864 becomes "1,5 MB". Negative sizes fall into
 * the byte branch.
 */
fun formatByteSize(byteSize: Long): String =
    when {
        byteSize < 1024L -> "$byteSize B"
        byteSize < 1024.0 * 1024 -> "%.0f kB".format(Locale.GERMANY, byteSize / 1024.0)
        byteSize < 1024.0 * 1024 * 1024 -> "%.1f MB".format(Locale.GERMANY, byteSize / (1024.0 * 1024))
        else -> "%.2f GB".format(Locale.GERMANY, byteSize / (1024.0 * 1024 * 1024))
    }

/** Fills each {name} placeholder with its value; a placeholder without a value stays in the text. */
fun evaluate(template: String, values: Map<String, String>): String =
    Regex("""\{([^{}]+)\}""").replace(template) { values[it.groupValues[1]] ?: it.value }

/** The functions of this file under the name their callers use. */
object ReportTextUtils {
    fun findBlankPlaceholders(template: String, values: Map<String, String>): List<String> =
        app.channel.findBlankPlaceholders(template, values)

    fun putIfNotBlank(map: MutableMap<String, String>, key: String, value: String) = map.putIfNotBlank(key, value)

    fun formatByteSize(byteSize: Long): String = app.channel.formatByteSize(byteSize)
}
