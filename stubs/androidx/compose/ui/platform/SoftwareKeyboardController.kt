// Compose UI's SoftwareKeyboardController (androidx.compose.ui.platform) under its own name; the
// renamed K0_2 of SoftwareKeyboard.kt is the same interface. The stand-in has no keyboard to hide.
package androidx.compose.ui.platform

interface SoftwareKeyboardController : K0_2 {
    fun hide()
    override fun a() = hide()
}
