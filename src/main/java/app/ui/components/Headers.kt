package app.ui.components

import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import app.forms3.ScreenHeader
import app.util2.loweredContent

/** The screen heading (ScreenHeader) in the compiled form its callers use. */
object Headers {
    /** (title, subline, modifier, trailing content, composer, changed); null takes the default. */
    @JvmStatic
    fun header(title: String, subline: String, modifier: Modifier?, trailing: Any?, composer: n_2?, changed: Int) =
        ScreenHeader(title, subline, modifier ?: Modifier, loweredContent(trailing))
}
