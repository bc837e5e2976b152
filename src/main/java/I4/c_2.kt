package I4

import androidx.compose.material3.Text

/** The labels of the PIN buttons (AdminScreenLambda slot 6): [a] sets, [b] removes the PIN. */
object c_2 {
    @JvmField val a = t0.a_2(false, 1960251204, { _: Any?, _: Any?, _: Any? -> Text("PIN setzen") })
    @JvmField val b = t0.a_2(false, -715236871, { _: Any?, _: Any?, _: Any? -> Text("PIN entfernen") })
}
