/*
 * Carries whether a send succeeded and the status text to show.
 */
package app.mail2

data class SendResult(
    val success: Boolean,
    val message: String,
)
