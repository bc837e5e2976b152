/*
 * Hosts composable content in a separate view host tied to the surrounding composition.
 * SetupViewComposition builds a ComposeViewHost once per view and density, links its layout to the
 * parent composition and starts composing the latest content; the host is shown while in
 * composition, then dismissed with its composition disposed on leave. RenderContent lays out
 * content with a fixed measure policy.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import dialog.ComposeViewHost
import dialog.ComposeViewOptions
import dialog.ContentMeasurePolicy
import java.util.UUID

@Composable
fun SetupViewComposition(
    defaultBackground: () -> Unit,
    foreground: ComposeViewOptions,
    enabledBackground: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val parentContext = rememberCompositionContext()
    // Reading through this state lets the host show the newest content lambda without being
    // rebuilt when it changes.
    val currentContent = rememberUpdatedState(enabledBackground)
    // Kept across state restoration, so the host gets the same id after recreation.
    val uniqueId = rememberSaveable { UUID.randomUUID() }
    // The host is built once per view and density and starts composing its content right away
    val composeViewHost = remember(view, density) {
        val host = ComposeViewHost(
            defaultBackground,
            foreground,
            view,
            layoutDirection,
            density,
            uniqueId
        )
        val lambda: @Composable () -> Unit = { currentContent.value() }
        val layout = host.layout
        layout.setParentCompositionContext(parentContext)
        layout.contentState.value = lambda
        layout.hasComposition = true
        if (layout.parentContext != null || layout.isAttachedToWindow) {
            layout.startComposition()
        } else {
            throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.".toString())
        }
        host
    }
    // Keyed on the host, so a rebuilt host makes the old one dismiss and dispose before the new
    // one is shown.
    DisposableEffect(composeViewHost) {
        composeViewHost.show()
        onDispose {
            composeViewHost.dismiss()
            composeViewHost.layout.disposeComposition()
        }
    }
    // Runs after every successful recomposition, pushing current callback, options and layout
    // direction into the remembered host.
    SideEffect {
        composeViewHost.updateParameters(defaultBackground, foreground, layoutDirection)
    }
}

@Composable
fun RenderContent(
    buttonStyle: Modifier,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = buttonStyle,
        measurePolicy = ContentMeasurePolicy,
    )
}
