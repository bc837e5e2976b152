// App-side names of Compose UI/foundation layout pieces (androidx.compose.ui.Modifier), as the lowered code of some files
// calls them: Modifier (ButtonStyle) and the empty modifier (LayoutModifiers.defaultModifier) under the names some Java callers use.
package x0

interface ButtonStyle : androidx.compose.ui.Modifier

object LayoutModifiers {
    @JvmField val defaultModifier: n_2 = n_2
}
