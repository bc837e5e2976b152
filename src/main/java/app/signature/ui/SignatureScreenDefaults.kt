package app.signature.ui

/** Measures of the signature screen's list. */
object SignatureScreenDefaults {
    /** Gap between the list's items in dp (ScreenContent's spacedBy(12)). */
    @JvmField
    val spacing = 12f
}
