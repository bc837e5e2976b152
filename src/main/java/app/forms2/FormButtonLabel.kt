package app.forms2

import androidx.compose.material3.Text

/** A button's text label as a composable lambda (kind 2: the text as given), as the full-width buttons build it. */
class FormButtonContent(@JvmField val text: String, @JvmField val kind: Int) : v5.o_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        Text(text)
        return Unit
    }
}
