package app.repair

/** Where media attachments for a report belong. */
data class BerichtMediaTarget(
    val orderId: String,
    val reportId: String,
)
