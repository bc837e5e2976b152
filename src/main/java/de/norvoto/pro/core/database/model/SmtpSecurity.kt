/*
 * Lists the SMTP connection security modes, each mapped to a German display label.
 */
package de.norvoto.pro.core.database.model

enum class SmtpSecurity {
    NONE,
    SSL_TLS,
    STARTTLS;

    val label: String
        get() = when (this) {
            NONE -> "Keine"
            SSL_TLS -> "SSL/TLS"
            STARTTLS -> "STARTTLS"
        }
}
