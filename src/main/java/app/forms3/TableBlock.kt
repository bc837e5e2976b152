package app.forms3

import androidx.compose.material3.Text
import app.compose.state.ButtonStyleDefaults

/** Fixed list items of the result list (ResultListContent) as lowered item contents (item scope, composer, changed). */
object TableBlock {
    /** Heading above the rows, shown from three rows on. */
    @JvmField
    val listTitle = ButtonStyleDefaults(false, -1530412291, { _: Any?, _: Any?, _: Any? -> Text("Einträge") })
}
