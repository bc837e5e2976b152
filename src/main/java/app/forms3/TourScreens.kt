/*
 * Builds a screen header whose right side carries two help entry points keyed to the current route
 * from LocalCurrentRoute. HelpButton opens a topic at once, through either its own onOpen callback
 * or LocalOpenHelp. TourButton first shows HelpDialog with the route's tutorial, and that dialog's
 * second button closes it and then opens the topic through LocalOpenHelp.
 */
package app.forms3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.form.TutorialCatalog
import app.form.TutorialContent
import app.help.HelpTopics
import app.locals.AppLocals

/** Route of the screen currently shown. */
val LocalCurrentRoute = AppLocals.LocalCurrentRoute

/** Opens the help page for a topic. */
val LocalOpenHelp = AppLocals.LocalOpenManual

/**
 * An explicit topic skips the route lookup; for route "form?id=3" without an exact entry, the
 * catalog is tried again with "form", and "app-tour" is used if both miss.
 */
@Composable
fun HelpButton(
    modifier: Modifier = Modifier,
    route: String = LocalCurrentRoute.current,
    tint: Color = MaterialTheme.colorScheme.primary,
    topic: String? = null,
    onOpen: ((String) -> Unit)? = null,
) {
    // Topic for the route, ignoring query parameters; falls back to the app tour.
    val resolvedTopic = topic
        ?: (TutorialCatalog.byRoute[route] ?: TutorialCatalog.byRoute[route.substringBefore("?")] ?: "app-tour")
    // The local is read here during composition because the click lambda runs outside composition,
    // where CompositionLocals cannot be read.
    val openHelp = LocalOpenHelp.current
    // The click lambda is remembered and rebuilt only when the callback, topic or opener changes,
    // so a caller's onOpen takes priority over LocalOpenHelp.
    IconButton(
        onClick = remember(onOpen, resolvedTopic, openHelp) {
            { if (onOpen != null) onOpen(resolvedTopic) else openHelp(resolvedTopic) }
        },
        modifier = modifier,
    ) {
        Icon(Icons.Outlined.Info, contentDescription = "Anleitung zu diesem Bildschirm", tint = tint)
    }
}

@Composable
fun ScreenHeader(
    title: String,
    unterzeile: String,
    modifier: Modifier = Modifier,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the text column all width left over, which pushes the trailing content
        // and both buttons to the right edge.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
            Text(
                unterzeile,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Caller content sits before the two help buttons, which always appear in this order and
        // use their default route.
        trailing?.invoke()
        HelpButton()
        TourButton()
    }
}

@Composable
fun HelpDialog(route: String, onDismiss: () -> Unit, topic: String, onOpen: (String) -> Unit) {
    // Dialog text is looked up by the exact route with no query stripping, unlike the topic, so a
    // route with parameters gets HelpTopics.fallback unless that full string is a key.
    val tutorial = HelpTopics.byRoute[route] ?: HelpTopics.fallback
    // A 360dp-wide screen is below 400, so the second button shows the shorter label.
    val narrow = LocalConfiguration.current.screenWidthDp < 400
    // The second button calls onDismiss before onOpen, so the dialog state is cleared before the
    // help page opens.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
        dismissButton = {
            TextButton(onClick = { onDismiss(); onOpen(topic) }) {
                Text(if (narrow) "Mehr" else "Mehr zum Thema")
            }
        },
        title = { Text("Hilfe") },
        text = { TutorialContent(tutorial) },
    )
}

@Composable
fun TourButton(
    modifier: Modifier = Modifier,
    route: String = LocalCurrentRoute.current,
    tint: Color = MaterialTheme.colorScheme.primary,
) {
    // Visibility is kept per button instance and is lost when the button leaves composition.
    val showDialog = remember { mutableStateOf(false) }
    val openHelp = LocalOpenHelp.current
    // No keys are needed because the lambda only writes the remembered state holder.
    IconButton(onClick = remember { { showDialog.value = true } }, modifier = modifier) {
        Icon(Icons.Outlined.PlayArrow, contentDescription = "Tipps zu diesem Bildschirm", tint = tint)
    }
    if (showDialog.value) {
        val onDismiss = remember { { showDialog.value = false } }
        // Topic for the route, ignoring query parameters; falls back to the app tour.
        val topic = TutorialCatalog.byRoute[route] ?: TutorialCatalog.byRoute[route.substringBefore("?")] ?: "app-tour"
        // The wrapper forwards to LocalOpenHelp and is rebuilt only when that opener changes.
        HelpDialog(route, onDismiss, topic, remember(openHelp) { { t: String -> openHelp(t) } })
    }
}
