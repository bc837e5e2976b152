/*
 * Order states with German labels and a numeric step; fromLabel turns a label back into a state.
 */
package de.norvoto.pro.core.database.model

enum class OrderStatus {
    OPEN,
    IN_PROGRESS,
    PAUSED,
    COMPLETED,
    SIGNED,
    SHIPPED,
    ;

    val label: String
        get() = when (this) {
            OPEN -> "Offen"
            IN_PROGRESS -> "In Arbeit"
            PAUSED -> "Pausiert"
            COMPLETED -> "Abgeschlossen"
            SIGNED -> "Unterschrieben"
            SHIPPED -> "Versendet"
        }

    /**
     * Step follows declaration order, 0 for OPEN through 5 for SHIPPED.
     */
    val step: Int
        get() = when (this) {
            OPEN -> 0
            IN_PROGRESS -> 1
            PAUSED -> 2
            COMPLETED -> 3
            SIGNED -> 4
            SHIPPED -> 5
        }

    companion object {
        /**
         * Matching ignores case, so "in arbeit" yields IN_PROGRESS; any unknown label returns
         * OPEN.
         */
        fun fromLabel(label: String): OrderStatus =
            entries.firstOrNull { it.label.equals(label, ignoreCase = true) } ?: OPEN
    }
}
