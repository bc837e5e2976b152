package app.locals

import androidx.compose.runtime.staticCompositionLocalOf

/** What the scaffold provides to every screen (HelpButton and TourButton in app.forms3 read it). */
object AppLocals {
    /** Route pattern of the screen shown, e.g. "auftrag/{orderId}"; empty before the first screen. */
    val LocalCurrentRoute = staticCompositionLocalOf { "" }

    /** Opens the tutorial of the given id (NavGraphAction: "anleitung/<id>"). */
    val LocalOpenManual = staticCompositionLocalOf<(Any?) -> Any> { {} }
}
