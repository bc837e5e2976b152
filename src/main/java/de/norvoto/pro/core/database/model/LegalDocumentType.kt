/*
 * Names the three legal text kinds and maps each to its German display label.
 */
package de.norvoto.pro.core.database.model

enum class LegalDocumentType {
    AGB,
    DATENSCHUTZ,
    IMPRESSUM;

    val label: String get() = when (this) {
        AGB          -> "AGB / Allgemeine Geschäftsbedingungen"
        DATENSCHUTZ  -> "Datenschutzerklärung"
        IMPRESSUM    -> "Impressum"
    }
}
