/*
 * Shows the demo screen, where sample data is seeded through DemoDataViewModel and the result is
 * reported. Seeding starts either from the button or, when sofort is true, once from a
 * LaunchedEffect guarded by the view model's seeded flag. The state's laeuft, meldung, fehler,
 * demoAuftraege and belege fields drive the button label, the result card and the counts. The two
 * callbacks return Any?, so each click wraps its call in a lambda. demoScreen is the positional
 * form other code calls, with a null modifier replaced by Modifier.
 */
package app.channel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.demo.DemoDataViewModel
import app.ui.components.SectionCard

/**
 * Der Demo-Bildschirm: spielt die Beispieldaten ein und zeigt das Ergebnis. Mit [sofort] beginnt
 * das Einspielen beim ersten Öffnen von selbst (Wahl „Erst mal ausprobieren“ auf der Startseite).
 */
@Composable
fun DemoScreen(
    sofort: Boolean,
    onOpenOrders: () -> Any?,
    onBack: () -> Any?,
    modifier: Modifier = Modifier,
    viewModel: DemoDataViewModel = hiltViewModel(),
) {
    // Collects only while the lifecycle is at least started, so a screen in the background does
    // not keep reading the seeding state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(sofort) {
        // Nur einmal je ViewModel: ein erneutes Anzeigen spielt nicht noch einmal ein.
        if (sofort && !viewModel.seeded) {
            // The flag is set before seeding starts, so if the effect runs again for the same view
            // model (sofort changing, or the screen coming back) it skips even while the first
            // seeding is still running.
            viewModel.seeded = true
            viewModel.startSeeding()
        }
    }
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Demo-Modus")
        Text("Erst mal ausprobieren? Sieh dir die App mit Beispiel-Daten an.")
        Text("Aufträge, Kunden, Artikel, Belege und Zeiten einer Beispiel-Firma werden eingespielt.")
        // The button is disabled while laeuft is true, so a manual start cannot be tapped during a
        // running seeding.
        Button(onClick = { viewModel.startSeeding() }, enabled = !state.laeuft) {
            // laeuft wins over the count: with laeuft false and demoAuftraege 3 the label is
            // "Beispieldaten neu einspielen", and with a count of 0 it is "Beispieldaten
            // einspielen".
            Text(
                if (state.laeuft) "Beispieldaten werden eingespielt ..."
                else if (state.demoAuftraege > 0) "Beispieldaten neu einspielen"
                else "Beispieldaten einspielen"
            )
        }
        // If fehler is not blank, both the title and the body show the failure even when meldung
        // is also set; for example fehler "X" and meldung "Y" give "Das hat nicht geklappt" with
        // body "X".
        if (state.meldung.isNotBlank() || state.fehler.isNotBlank()) {
            SectionCard(title = if (state.fehler.isBlank()) "Die Beispieldaten sind eingespielt." else "Das hat nicht geklappt") {
                Text(state.fehler.ifBlank { state.meldung })
            }
        }
        if (state.demoAuftraege > 0) {
            Text("${state.demoAuftraege} Demo-Aufträge, ${state.belege} Belege")
            // The callbacks return Any?, so they are wrapped in lambdas to fit onClick's () ->
            // Unit.
            OutlinedButton(onClick = { onOpenOrders() }) { Text("Zu den Aufträgen") }
        }
        TextButton(onClick = { onBack() }) { Text("Zurück") }
    }
}

/**
 * Die kompilierte Form, die RouteContent und DispatchingContent aufrufen: Modifier, sofort,
 * ViewModel, „Zu den Aufträgen“, „Zurück“, Composer, changed.
 */
fun demoScreen(
    modifier: Modifier?,
    sofort: Boolean,
    viewModel: DemoDataViewModel,
    onOpenOrders: () -> Any?,
    onBack: () -> Any?,
    composer: n_2?,
    changed: Int,
) = DemoScreen(sofort, onOpenOrders, onBack, modifier ?: Modifier, viewModel)
