// App-side name of Compose UI/foundation layout pieces (androidx.compose.ui.text.font.FontWeight), as the lowered code of some files
// calls them: the weights some files name.
package font

object FontWeights {
    @JvmField val bold: f1.k_2 = f1.k_2.r
}
