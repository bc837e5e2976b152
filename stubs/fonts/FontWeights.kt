// App-side name of Compose UI/foundation layout pieces (androidx.compose.ui.text.font.FontWeight), as the lowered code of some files
// calls them: the weights some files name.
package fonts

object FontWeights {
    @JvmField val bold: f1.k_2 = f1.k_2.r
    @JvmField val medium: f1.k_2 = f1.k_2.p
}
