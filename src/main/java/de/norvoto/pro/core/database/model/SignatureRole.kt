/*
 * Signer roles, customer or technician, each mapped to a German label.
 */
package de.norvoto.pro.core.database.model

enum class SignatureRole {
    CUSTOMER,
    TECHNICIAN,
    ;

    val label: String
        get() = when (this) {
            CUSTOMER -> "Kunde"
            TECHNICIAN -> "Techniker"
        }
}
