package app.repair

import java.io.File

/** A picked media file that has been copied into the app's own storage directory. */
data class CopiedMedia(
    val file: File,
    val mimeType: String,
)
