package labels

import androidx.compose.material3.Text

/** Fixed button labels of the lookup section. */
object LabelSingletons {
    @JvmField
    val secondButtonLabel: t0.a_2 = t0.a_2(false, -1418840457, { _: Any?, _: Any?, _: Any? -> Text("Treffer anzeigen") })
}
