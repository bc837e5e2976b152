package app.provisioning

/** Zusammenfassung der Inhalte eines Imports. */
data class ImportSummary(
    val company: Boolean,
    val smtp: Boolean,
    val articleCount: Int,
    val formCount: Int,
    val legalDocumentCount: Int,
    val numberRangeCount: Int,
    val userName: String,
    val hasSyncToken: Boolean,
    val masterHost: String?,
    val adminPinConfigured: Boolean,
)
