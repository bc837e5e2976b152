package backup

/** Where a backup went; [describe] gives the text shown and stored in the backup log. */
enum class BackupStorage(val title: String) {
    DEVICE_STORAGE("Gerätespeicher"),
    WEBDAV("WebDAV"),
    MAIL("E-Mail"),
    SHARED_FOLDER("Gewählte Datei");

    /** The title, followed by the detail (host, recipient, folder) when there is one. */
    fun describe(detail: String): String = if (detail.isBlank()) title else "$title: ${detail.trim()}"

    fun describeTarget(detail: String): String = describe(detail)

    fun label(detail: String): String = describe(detail)
}
