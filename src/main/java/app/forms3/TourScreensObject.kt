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
    /** LocalCurrentRoute under the name compiled callers read it by. */
    @JvmField
    val LocalTourRoute = LocalCurrentRoute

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

    /** HelpDialog: the help of a route with its topic. */
    @JvmStatic
    fun TourDialog(route: String, onDismiss: Function0<*>, topic: String, onOpen: Function1<Any?, *>, composer: n_2?, changed: Int) =
        HelpDialog(route, { onDismiss() }, topic, { onOpen(it) })

    /** ScreenHeader: title, subtitle and the trailing content. */
    @JvmStatic
    fun TourHeader(title: String, subtitle: String, modifier: Modifier?, trailing: Function2<Any?, Any?, *>?, composer: n_2?, changed: Int) =
        ScreenHeader(title, subtitle, modifier ?: Modifier, trailing?.let { { it(androidx.compose.runtime.currentComposer, 0) } })
}
