/*
 * Holds fixed composable lambdas for RowScope content slots, such as a top bar's actions and
 * button labels. They are stored as vals in a singleton, so callers share the same lambda
 * instances. The top-bar content emits two imported components, and every other value emits a
 * single German Text label.
 */
package app.company.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.forms3.TourButton as TourPrompt
import app.forms3.HelpButton as TourRoute

/** Feste Inhalte fuer die Top-Bar und einzelne Buttons. */
internal object ActionButtons {
    /**
     * Emits TourRoute first and then TourPrompt, so in a Row the TourRoute component appears to
     * the left of TourPrompt.
     */
    @JvmField internal val topBarContent: @Composable RowScope.() -> Unit = {
        TourRoute()
        TourPrompt()
    }

    @JvmField internal val backButton: @Composable RowScope.() -> Unit = {
        Text(text = "Zur\u00fcck")
    }

    @JvmField internal val manualButton: @Composable RowScope.() -> Unit = {
        Text(text = "Handbuch \u00f6ffnen")
    }

    @JvmField internal val createItemButton: @Composable RowScope.() -> Unit = {
        Text(text = "Jetzt Artikel anlegen")
    }

    @JvmField internal val homeButton: @Composable RowScope.() -> Unit = {
        Text(text = "Zur Startseite")
    }
}
