package app.channel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import v5.FocusHandlerSet

/** The help ("hilfe") under the bar "Hilfe" with "Zurück" for [onBack]; the spoken tutorials open from the route "hilfe". */
@Composable
fun BackNavigationScreen(onBack: (() -> Unit)?, modifier: Modifier = Modifier) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text("Hilfe") },
                navigationIcon = { if (onBack != null) TextButton(onClick = onBack) { Text("Zurück") } },
            )
        },
    ) { padding ->
        HelpScreens.HelpScreen(onOpenGuide = {}, modifier = Modifier.padding(padding))
    }
}

/** The compiled form app.issues.ScreenWrapper calls: (onBack, modifier, composer, changed). */
fun BackNavigationScreen(onBack: FocusHandlerSet?, modifier: Modifier?, composer: n_2?, changed: Int) =
    BackNavigationScreen(onBack?.let { back -> { back.invoke(); Unit } }, modifier ?: Modifier)
