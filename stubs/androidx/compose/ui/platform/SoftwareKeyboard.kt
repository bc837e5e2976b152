// Renamed androidx.compose.ui.platform names of Compose UI: K0_2 = SoftwareKeyboardController and
// h0_2 = its implementation, whose a() hides the keyboard. The stand-in has no keyboard to hide.
package androidx.compose.ui.platform

interface K0_2 {
    /** hide() */
    fun a() {}
}

class h0_2 : K0_2 {
    override fun a() {}
}
