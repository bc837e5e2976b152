/*
 * Carries the outcome of one WebDAV call. Both failure helpers set success to false, and failure
 * uses status 0.
 */
package webdav

/**
 * Ergebnis eines einzelnen WebDAV-Zugriffs.
 */
data class WebDavResult(
    val success: Boolean,
    val message: String,
    val statusCode: Int,
    val existingFiles: List<String> = emptyList()
) {
    companion object {
        fun failure(message: String): WebDavResult =
            WebDavResult(false, message, 0)

        fun failureWithStatus(statusCode: Int, message: String): WebDavResult =
            WebDavResult(false, message, statusCode)
    }
}
