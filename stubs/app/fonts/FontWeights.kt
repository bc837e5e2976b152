// App-side name of Compose UI/foundation layout pieces (androidx.compose.ui.text.font.FontWeight), as the lowered code of some files
// calls them: the weights some files name.
package app.fonts

object FontWeights {
    @JvmField val title: f1.k_2 = f1.k_2.q
    @JvmField val titleWeight: f1.k_2 = f1.k_2.q
}
