// App-side name of Compose UI/foundation layout pieces (androidx.compose.ui), as the lowered code of some files
// calls them: the empty modifier.
package app.ui

object LayoutModifiers {
    @JvmField val empty: x0.n_2 = x0.n_2
}

/** The empty modifier (Modifier.Companion), read as instance. */
object BaseModifier {
    @JvmField val instance: x0.n_2 = x0.n_2
}
