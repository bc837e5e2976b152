package app.search

import androidx.compose.material3.Text

/** The slots of a search field as compiled content lambdas (composer, changed). */
object SearchFieldContent {
    @JvmField
    val label: (Any?, Any?) -> Any = { _, _ -> Text("Suchen") }

    @JvmField
    val placeholder: (Any?, Any?) -> Any = { _, _ -> Text("Stichwort") }

    /** No leading icon: the icon set of this build has no search icon. */
    @JvmField
    val leadingIcon: Any? = null
}
