/*
 * Enumerates time-entry categories with German labels and parses labels back to categories.
 */
package de.norvoto.pro.core.database.model

enum class TimeCategory {
    ANFAHRT,
    ARBEITSZEIT,
    PAUSE,
    ABFAHRT;

    val label: String
        get() = when (this) {
            ANFAHRT -> "Anfahrt"
            ARBEITSZEIT -> "Arbeitszeit"
            PAUSE -> "Pause"
            ABFAHRT -> "Abfahrt"
        }

    companion object {
        /**
         * Matching ignores case, so "pause" gives PAUSE; unknown or empty labels fall back to
         * ARBEITSZEIT.
         */
        fun fromLabel(label: String): TimeCategory =
            entries.find { it.label.equals(label, ignoreCase = true) } ?: ARBEITSZEIT
    }
}
