package app.files

/** Metadata of a media file. */
data class MediaFileInfo(
    val sizeBytes: Long = 0L,
    val width: Int = 0,
    val height: Int = 0,
    val durationMs: Long = 0L,
    val checksum: String = ""
)
