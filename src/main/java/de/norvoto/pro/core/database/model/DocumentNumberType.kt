/*
 * Document kinds that get their own numbering, each with a German label.
 */
package de.norvoto.pro.core.database.model

/** Typen für die Dokumenten-Nummerierung. */
enum class DocumentNumberType {
    ORDER,
    DELIVERY_NOTE,
    INVOICE,
    REPORT;

    /**
     * Labels are plural, naming the whole series of one kind.
     */
    val label: String
        get() = when (this) {
            ORDER         -> "Aufträge"
            DELIVERY_NOTE -> "Lieferscheine"
            INVOICE       -> "Rechnungen"
            REPORT        -> "Berichte"
        }
}
