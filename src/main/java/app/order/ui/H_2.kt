package app.order.ui

import androidx.compose.material3.Text

/** The manual code entry's pieces (AdminScreenLambda, else slot): [e] the field label, [f] the button label. */
object H_2 {
    @JvmField val e = t0.a_2(false, -1502461322, { _: Any?, _: Any? -> Text("Code manuell eingeben") })
    @JvmField val f = FormActionSlots.ComposableFormAction6
}
