package app.theme

/** Fixed colours (ARGB) of the photo annotation screen and its action icons. */
object Dimens {
    /** Backdrop behind the photo, like the camera screen's. */
    @JvmField val imageBackground: Long = 0xFF000000L
    /** The "Das Bild wird geladen ..." text on that backdrop. */
    @JvmField val loadingText: Long = 0xFFFFFFFFL
    /** Light icons on the dark camera screen. */
    @JvmField val IconTint: Long = 0xFFFFFFFFL
}
