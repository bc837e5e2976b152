// App-side name of Compose UI/foundation layout pieces (androidx.compose.foundation.shape), as the lowered code of some files
// calls them: the rounded shape of a color swatch.
package app.shapes

object Shapes {
    @JvmField val swatch: c0.d_2 = c0.e_2.a(8)
}
