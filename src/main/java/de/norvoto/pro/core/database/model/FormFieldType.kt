/*
 * Enumerates the field kinds a form can contain, each with a German display label; layout kinds
 * carry no answer value.
 */
package de.norvoto.pro.core.database.model

enum class FormFieldType {
    // Layout / Struktur (kein Antwortwert)
    HEADING,
    SEPARATOR,
    /**
     * storesValue is false only for HEADING, SEPARATOR and HINT; a new layout-only kind must also
     * be added to that list.
     */
    HINT,

    // Texteingaben
    TEXT,
    MULTILINE_TEXT,

    // Zahlen / Zeit
    NUMBER,
    DATE,
    TIME,
    DATETIME,

    // Auswahl
    CHECKBOX,
    TRAFFIC_LIGHT,      // OK / Mangel / N/A
    DROPDOWN,
    MULTI_SELECT,

    // Medien
    PHOTO,
    SIGNATURE;

    /**
     * The when has no else branch, so each new constant needs a label here or compilation fails.
     */
    val label: String get() = when (this) {
        HEADING         -> "Überschrift"
        SEPARATOR       -> "Trennlinie"
        HINT            -> "Hinweistext"
        TEXT            -> "Text (einzeilig)"
        MULTILINE_TEXT  -> "Text (mehrzeilig)"
        NUMBER          -> "Zahl mit Einheit"
        DATE            -> "Datum"
        TIME            -> "Uhrzeit"
        DATETIME        -> "Datum und Uhrzeit"
        CHECKBOX        -> "Checkbox"
        TRAFFIC_LIGHT   -> "Ampel (OK / Mangel / N/A)"
        DROPDOWN        -> "Auswahlliste"
        MULTI_SELECT    -> "Mehrfachauswahl"
        PHOTO           -> "Foto"
        SIGNATURE       -> "Unterschrift"
    }

    /** Hat dieses Feld einen Antwortwert? */
    val storesValue: Boolean get() = this !in listOf(HEADING, SEPARATOR, HINT)
}
