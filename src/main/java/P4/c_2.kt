package P4

import androidx.compose.material3.Text

/** The label of the button under the import summary (AdminScreenLambda slot 9). */
object c_2 {
    @JvmField val c = t0.a_2(false, -1089023145, { _: Any?, _: Any?, _: Any? -> Text("Fertig") })
}
