/*
 * One import problem; rowNumber, subject and reason just return fileLine, key and message.
 */
package app.importer

data class ImportIssue(
    val fileLine: Int,
    @JvmField val kind: IssueKind,
    val key: String,
    val message: String
) {
    val rowNumber: Int get() = fileLine
    val subject: String get() = key
    val reason: String get() = message
}
