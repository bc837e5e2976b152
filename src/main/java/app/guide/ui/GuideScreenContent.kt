/*
 * Renders the guide screen from GuideViewModel.uiState and passes every control to the view model.
 * The screen never changes state itself. It loads the guide for guideId, then reads the current
 * step, the progress and the flags laeuft and beendet on each recomposition. Its buttons call
 * restart, startPlayback, nextStep or speakCurrentStep, which update the flow that recomposes the
 * screen.
 */
package app.guide.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.guide.GuideViewModel
import app.ui.components.AppBarChip
import app.ui.components.AppBarMenu
import app.ui.components.InfoCard
import app.ui.text.StepHeading

/**
 * The Anleitung screen: shows the current step with its progress and the
 * playback controls, and a completion card once the guide is finished.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GuideScreenContent(viewModel: GuideViewModel, guideId: String) {
    // collectAsState recomposes on each new state value, and the click lambdas read state.value at
    // click time, so they see the current flags.
    val state = viewModel.uiState.collectAsState()
    // Keyed on guideId, so it runs on first composition and again only when the id changes.
    LaunchedEffect(guideId) {
        viewModel.LoadGuideJob(guideId)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Anleitung") },
                actions = {
                    AppBarChip(
                        label = state.value.anleitung?.id,
                        onSelect = { viewModel.restart() },
                    )
                    AppBarMenu()
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (state.value.anleitung != null) {
                // The current step counts as done: index 2 of 5 steps gives 3/5 = 0.6, and the
                // last step fills the bar.
                LinearProgressIndicator(
                    progress = {
                        val steps = state.value.anleitung?.steps.orEmpty()
                        if (steps.isEmpty()) 0f else (state.value.schrittIndex + 1f) / steps.size
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Before a step exists, the heading and the card text fall back to empty strings.
            StepHeading(state.value.schritt?.hint ?: "", null)
            InfoCard(title = state.value.schritt?.title) {
                Text(state.value.schritt?.text ?: "")
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { viewModel.restart() }) {
                    Icon(Icons.Filled.Refresh, contentDescription = null)
                }
                // While stopped, this resumes with startPlayback on the current step, not step 0;
                // while running, it skips ahead with nextStep.
                Button(
                    onClick = {
                        if (state.value.laeuft) viewModel.nextStep() else viewModel.startPlayback()
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(if (state.value.laeuft) "Weiter" else "Start")
                }
                // Replays the current step and restarts its timer, so the poll waits the full
                // timeout again.
                IconButton(onClick = { viewModel.speakCurrentStep() }) {
                    Icon(Icons.Filled.PlayArrow, contentDescription = null)
                }
                // Advances even while paused; on the last step it marks the guide finished
                // instead.
                IconButton(onClick = { viewModel.nextStep() }) {
                    Icon(Icons.Filled.ArrowForward, contentDescription = null)
                }
            }
            // Shown once nextStep has run past the last step, with a button that restarts the
            // guide.
            if (state.value.beendet) {
                InfoCard(title = "Geschafft") {
                    OutlinedButton(onClick = { viewModel.restart() }) {
                        Text("Anleitung noch einmal ansehen")
                    }
                }
            }
        }
    }
}
