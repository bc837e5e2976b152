/*
 * Four order urgency levels, each mapped to a German display label.
 */
package de.norvoto.pro.core.database.model

enum class OrderPriority {
    LOW,
    NORMAL,
    HIGH,
    EMERGENCY,
    ;

    val label: String
        get() = when (this) {
            LOW -> "Niedrig"
            NORMAL -> "Normal"
            HIGH -> "Hoch"
            EMERGENCY -> "Notfall"
        }
}
