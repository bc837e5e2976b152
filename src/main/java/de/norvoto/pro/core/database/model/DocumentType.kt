/*
 * Kinds of document the app produces, each with a German display label and a file-name stem; the
 * two texts match for every case except FORM.
 */
package de.norvoto.pro.core.database.model

enum class DocumentType {
    ORDER_SHEET,
    DELIVERY_NOTE,
    INVOICE,
    REPAIR_REPORT,
    FORM,
    MANAGEMENT_REPORT,
    TIME_SHEET;

    /**
     * Both properties use exhaustive whens, so a new constant needs a branch here and in
     * fileNameStem.
     */
    val label: String get() = when (this) {
        ORDER_SHEET   -> "Auftragschein"
        DELIVERY_NOTE -> "Lieferschein"
        INVOICE       -> "Rechnung"
        REPAIR_REPORT -> "Reparaturbericht"
        FORM          -> "Ausgefülltes Formular"
        MANAGEMENT_REPORT -> "Management-Report"
        TIME_SHEET    -> "Zeitnachweis"
    }

    /**
     * Dateiname-Stamm des Dokumenttyps.
     * Beispiel: "Auftragschein", "Rechnung", "Lieferschein", "Reparaturbericht".
     */
    val fileNameStem: String get() = when (this) {
        ORDER_SHEET       -> "Auftragschein"
        DELIVERY_NOTE     -> "Lieferschein"
        INVOICE           -> "Rechnung"
        REPAIR_REPORT     -> "Reparaturbericht"
        // This is the only stem that differs from its label, which reads Ausgefülltes Formular.
        FORM              -> "Formular"
        MANAGEMENT_REPORT -> "Management-Report"
        TIME_SHEET        -> "Zeitnachweis"
    }
}
