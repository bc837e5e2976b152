/*
 * Distinguishes photo from video media, each with a German label.
 */
package de.norvoto.pro.core.database.model

enum class MediaType {
    PHOTO,
    VIDEO;

    val label: String get() = when (this) {
        PHOTO -> "Foto"
        VIDEO -> "Video"
    }
}
