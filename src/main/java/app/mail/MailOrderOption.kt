package app.mail

/**
 * Auftrag, zu dem ein E-Mail verknuepft werden kann.
 */
data class MailOrderOption(
    val orderId: String,
    val label: String
)
