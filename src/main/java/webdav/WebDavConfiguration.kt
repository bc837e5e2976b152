/*
 * Describes the WebDAV setup together with its validation problems; isReady requires the setup to
 * be enabled and free of problems.
 */
package webdav

data class WebDavConfiguration(
    val enabled: Boolean,
    val url: String,
    val userName: String,
    val folder: String,
    val passwordSet: Boolean,
    val problems: List<String>
) {
    val isReady: Boolean
        get() = enabled && problems.isEmpty()
}
