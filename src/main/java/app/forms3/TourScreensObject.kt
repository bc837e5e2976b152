package app.forms3

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.util2.isDefault

/**
 * HelpButton and TourButton in the compiled form (composer, changed, default mask) under the names
 * their compiled callers use: TourRoute opens help for the route, TourPrompt offers the tour.
 */
object TourScreens {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TourRoute(modifier: Modifier?, route: String?, tint: Long, topic: String?, onOpen: Any?, composer: n_2?, changed: Int, default: Int) =
        HelpButton(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            route = if (default.isDefault(1) || route == null) LocalCurrentRoute.current else route,
            tint = if (default.isDefault(2)) MaterialTheme.colorScheme.primary else Color(tint),
            topic = if (default.isDefault(3)) null else topic,
            onOpen = if (default.isDefault(4)) null else onOpen as ((String) -> Unit)?,
        )

    @JvmStatic
    fun TourPrompt(modifier: Modifier?, route: String?, tint: Long, composer: n_2?, changed: Int, default: Int) =
        TourButton(
            modifier = if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            route = if (default.isDefault(1) || route == null) LocalCurrentRoute.current else route,
            tint = if (default.isDefault(2)) MaterialTheme.colorScheme.primary else Color(tint),
        )
}
