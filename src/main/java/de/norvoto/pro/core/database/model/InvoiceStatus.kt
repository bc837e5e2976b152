/*
 * Lists the states of an invoice, each mapped by an exhaustive when to a German display label.
 */
package de.norvoto.pro.core.database.model

enum class InvoiceStatus {
    DRAFT,      // Entwurf
    SENT,       // Versendet
    PAID,       // Bezahlt
    CANCELLED;  // Storniert

    val label: String get() = when (this) {
        DRAFT     -> "Entwurf"
        SENT      -> "Versendet"
        PAID      -> "Bezahlt"
        CANCELLED -> "Storniert"
    }
}
