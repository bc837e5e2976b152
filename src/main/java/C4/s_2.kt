package C4

import androidx.compose.material3.Text

/** The labels of the report list's row buttons (AdminScreenLambda slot 2): [b] opens, [c] deletes. */
object s_2 {
    @JvmField val b = t0.a_2(false, -1245873041, { _: Any?, _: Any?, _: Any? -> Text("Öffnen") })
    @JvmField val c = t0.a_2(false, 1627364520, { _: Any?, _: Any?, _: Any? -> Text("Löschen") })
}
