package de.norvoto.pro.core.database.model

import java.util.Locale
import java.util.UUID

/**
 * Hilfsfunktion zum Generieren von UUIDs als String-IDs.
 */
object Ids {
    /**
     * Random version-4 UUID as a 36-character lowercase hyphenated string.
     */
    fun newUuid(): String = UUID.randomUUID().toString()

    // Kurze ID aus den ersten 8 Zeichen einer UUID, in Großbuchstaben
    fun shortId(): String = UUID.randomUUID().toString()
        .replace("-", "")
        .take(8)
        .uppercase(Locale.ROOT)
}
