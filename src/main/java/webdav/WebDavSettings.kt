/*
 * Holds WebDAV connection data and builds URLs from it. The base address is trimmed and loses
 * trailing slashes, and the folder is split into trimmed, non-blank segments. validate lists
 * readable problems, and toString hides the password.
 */
package webdav

import java.net.URLEncoder

/**
 * Verbindungsdaten fuer den WebDAV-Server.
 */
class WebDavSettings(
    val url: String,
    val userName: String,
    val password: String,
    val folder: String
) {
    fun buildFileUrl(fileName: String): String {
        // URLEncoder form-encodes, turning spaces into +, so replacing + gives %20; a literal + in
        // the name is already %2B. "a b.txt" becomes "a%20b.txt".
        val encodedName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20")
        val base = baseUrl()
        // Folder segments only get spaces escaped; all other characters are inserted as typed.
        val relativePath = "/" + folderSegments().joinToString("/") { segment -> segment.replace(" ", "%20") }
        return if (folderSegments().isEmpty()) "$base/$encodedName" else "$base$relativePath/$encodedName"
    }

    fun buildUrlForDepth(depth: Int): String {
        val base = baseUrl()
        // Folder "x/y/z" at depth 2 gives base/x/y, and depth 0 returns the base alone; a negative
        // depth makes take throw.
        val segments = folderSegments().take(depth)
        if (segments.isEmpty()) return base
        val encodedPath = segments.joinToString("/") { segment -> segment.replace(" ", "%20") }
        return "$base/$encodedPath"
    }

    fun baseUrl(): String = url.trim().trimEnd('/')

    fun folderPath(): String = "/" + folderSegments().joinToString("/")

    fun folderSegments(): List<String> = folder
        .split('/')
        .map { part -> part.trim() }
        .filter { part -> part.isNotEmpty() }

    fun host(): String {
        val base = baseUrl()
        // Captures the text after the scheme up to the first slash or colon, dropping port and
        // path; without an http or https scheme the whole base is returned.
        val match = Regex("^https?://([^/:]+)").find(base)
        return match?.groupValues?.get(1) ?: base
    }

    fun validate(): List<String> {
        val problemList = mutableListOf<String>()
        if (url.isBlank()) {
            problemList.add("Es ist keine WebDAV-Adresse eingetragen.")
        } else if (!hasHttpScheme()) {
            problemList.add("Die WebDAV-Adresse muss mit http:// oder https:// beginnen.")
        }
        if (userName.isBlank()) {
            problemList.add("Es ist kein Benutzername eingetragen.")
        }
        if (password.isBlank()) {
            problemList.add("Es ist kein Passwort eingetragen.")
        }
        return problemList
    }

    fun hasHttpScheme(): Boolean {
        val base = baseUrl()
        return base.startsWith("http://") || base.startsWith("https://")
    }

    override fun toString(): String =
        "WebDavSettings(url=${baseUrl()}, userName=$userName, folder=${folderPath()}, passwort=***)"
}
