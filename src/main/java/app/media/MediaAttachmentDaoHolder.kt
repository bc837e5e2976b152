package app.media

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** Composables of the media attachments in the compiled form (composer, changed) their lambdas call. */
object MediaAttachmentDaoHolder {
    /** Shown instead of an attachment that cannot be drawn: a heading and the reason. */
    @JvmStatic
    fun ExhaleFallback(title: String, message: String, modifier: x0.q_2?, composer: androidx.compose.runtime.n_2?, changed: Int) {
        Column(modifier ?: Modifier) {
            Text(title)
            Text(message)
        }
    }

    /** The large heading above an attachment, in the given text style. */
    @JvmStatic
    fun HeroCard(text: String, style: a1.K_2, modifier: x0.q_2?, composer: androidx.compose.runtime.n_2?, changed: Int) {
        Text(text, modifier = modifier ?: Modifier, style = style)
    }
}
