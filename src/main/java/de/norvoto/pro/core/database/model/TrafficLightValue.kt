/*
 * Enumerates a three-way check result (OK, defect, not applicable) with display labels.
 */
package de.norvoto.pro.core.database.model

enum class TrafficLightValue {
    OK,
    DEFECT,
    NOT_APPLICABLE;

    val label: String
        get() = when (this) {
            OK -> "OK"
            DEFECT -> "Mangel"
            NOT_APPLICABLE -> "N/A"
        }
}
