package app.timesheet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.format.Formats
import app.forms3.ListEntry
import app.timesheet.TimesheetViewModel
import app.timesheet.addManualEntry
import app.timesheet.deleteTimeEntry
import app.timetracking.TimePeriod
import de.norvoto.pro.core.database.model.TimeCategory
import java.io.File
import kotlinx.coroutines.launch

/**
 * Die Zeiterfassung (Route "zeiterfassung"): Summen, Zeitraum, Timer, Erfassung von Hand, die
 * Einträge des Zeitraums und der Export als CSV oder PDF. Was app.collections.TimerScreens
 * zeigt, in der Form der übrigen Bildschirme.
 */
@Composable
fun TimesheetScreen(
    onBack: () -> Unit = {},
    viewModel: TimesheetViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val category = remember { mutableStateOf(TimeCategory.ARBEITSZEIT) }
    val minutes = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val export: (suspend () -> File?, String) -> Unit = { block, kind ->
        scope.launch {
            val file = block()
            viewModel.employeeNameState.value =
                if (file == null) "Der $kind-Export ist fehlgeschlagen." else "$kind gespeichert: ${file.name}"
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row { TextButton(onClick = onBack) { Text("Zurück") }; Text("Zeiterfassung") }
        Text("Heute: ${Formats.formatDuration(state.todaySeconds)}")
        Text("Diese Woche: ${Formats.formatDuration(state.weekSeconds)}")

        Row {
            for (period in TimePeriod.entries) {
                FilterChip(selected = state.period == period, onClick = { viewModel.selectPeriod(period) }, label = { Text(period.label) })
            }
        }
        Row {
            TextButton(onClick = viewModel::goToPreviousPeriod) { Text("Vorheriger Zeitraum") }
            Text(state.periodTitle)
            TextButton(onClick = viewModel::goToNextPeriod) { Text("Nächster Zeitraum") }
            TextButton(onClick = viewModel::goToToday) { Text("Heute anzeigen") }
        }
        Text("Gesamtzeit im Zeitraum: ${Formats.formatDuration(state.periodSeconds)}")
        Text("Davon abrechenbar: ${Formats.formatDuration(state.periodBillableSeconds)}")

        Row {
            for (item in TimeCategory.entries) {
                FilterChip(selected = category.value == item, onClick = { category.value = item }, label = { Text(item.label) })
            }
        }
        val running = state.runningEntry
        Button(onClick = { TimerAction(running != null, viewModel, category).invoke() }) {
            Text(if (running != null) "Timer stoppen" else "Timer starten")
        }
        if (running != null) Text("${running.title}: ${running.subtitle}")

        OutlinedTextField(value = minutes.value, onValueChange = { minutes.value = it }, label = { Text("Dauer in Minuten") })
        OutlinedTextField(value = note.value, onValueChange = { note.value = it }, label = { Text("Notiz") })
        Button(onClick = {
            val value = minutes.value.trim().toIntOrNull() ?: 0
            val text = note.value
            scope.launch { addManualEntry(value, viewModel, category.value, text) }
            if (value > 0) { minutes.value = ""; note.value = "" }
        }) { Text("Zeit erfassen") }

        if (state.entries.isEmpty()) Text("Noch keine Zeit erfasst")
        for (entry in state.entries.filterIsInstance<ListEntry>()) {
            Row {
                Text("${entry.title} - ${entry.subtitle}: ${entry.trailing}")
                TextButton(onClick = { scope.launch { deleteTimeEntry(viewModel, entry.id) } }) { Text("Eintrag löschen") }
            }
        }

        Row {
            OutlinedButton(onClick = { export(viewModel::exportCsv, "CSV") }) { Text("CSV exportieren") }
            OutlinedButton(onClick = { export(viewModel::exportPdf, "PDF") }) { Text("PDF exportieren") }
        }
        if (state.message.isNotBlank()) Text(state.message)
    }
}

/** The compiled form the route table (ScreenContent case 0) calls: modifier, view model, composer, changed. */
fun TimesheetScreen(modifier: androidx.compose.ui.Modifier?, viewModel: TimesheetViewModel?, composer: androidx.compose.runtime.n_2?, changed: Int) =
    TimesheetScreen(viewModel = viewModel ?: hiltViewModel<TimesheetViewModel>())
