package app.mail

/**
 * Referenz auf einen verknuepften Auftrag.
 */
data class MailOrderRef(
    val orderId: String,
    val orderNumber: String,
    val customerName: String
)
