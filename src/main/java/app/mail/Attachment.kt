/*
 * Holds a name and a byte count, and equality compares both fields.
 */
package app.mail

data class Attachment(
    val name: String,
    val sizeBytes: Long
)
