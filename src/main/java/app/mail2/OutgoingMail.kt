package app.mail2

/**
 * Eine E-Mail, die versendet werden soll. Anhänge sind Dateipfade.
 */
data class OutgoingMail(
    val recipient: String,
    val subject: String,
    val bodyText: String,
    /** Optionaler CC-Empfänger. */
    val ccRecipient: String = "",
    /** Optionaler BCC-Empfänger (ersetzt das gespeicherte Office-BCC). */
    val bccRecipient: String = "",
    val attachmentPaths: List<String> = emptyList(),
)
