// App-side name of Compose UI's FontWeight constants (androidx.compose.ui.text.font.FontWeight).
package app.font

object TextWeights {
    /** FontWeight.SemiBold. */
    @JvmField val emphasized: f1.k_2 = f1.k_2.q
}
