package app.importer

/**
 * One problem, tied to a source row by rowNumber. The kind classifies it and the reason explains
 * it.
 */
data class ImportIssue(
    val rowNumber: Int,
    val kind: IssueKind,
    val subject: String,
    val reason: String
)
