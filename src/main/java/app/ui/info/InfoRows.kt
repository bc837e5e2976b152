package app.ui.info

import androidx.compose.runtime.n_2
import app.components.LabeledValue

/** A label with its value beside it, in the lowered form the screens call (composer, changed). */
object InfoRows {
    @JvmStatic
    fun infoRow(label: String, value: String, hint: String?, composer: n_2, changed: Int) = LabeledValue(label, value, hint)
}
