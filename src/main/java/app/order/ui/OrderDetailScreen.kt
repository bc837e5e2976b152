/*
 * Shows one order's detail screen. The view model's combined state is copied into a remembered
 * state on every recomposition and handed to OrderScreenContent, together with the two dictation
 * launchers, the share action and the sign action; the content it returns is drawn inside the
 * scaffold. A barcode that the scanner screen leaves in the saved state handle goes to the view
 * model once and is then cleared. The date and time pickers are drawn over the scaffold while
 * their flags, which OrderScreenContent receives, are true.
 */
package app.order.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import app.collections.FileShare
import app.device.rememberDictation
import app.order.OrderDetailUiState
import app.order.OrderDetailViewModel
import app.speech.DictationRequest
import java.io.File

/**
 * Route "auftrag/{orderId}": the first commit's order detail list (OrderScreenContent) in a scaffold. [onSign] gives
 * the action of the sign buttons for the order's id (null while the order is not loaded).
 */
@Composable
fun OrderDetailScreen(
    onBack: () -> Unit,
    onScanBarcode: () -> Unit,
    onSign: (String?) -> v5.k_2,
    savedStateHandle: SavedStateHandle,
    viewModel: OrderDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val current = viewModel.combinedState.collectAsState()
    val uiState = remember { mutableStateOf(OrderDetailUiState()) }
    // Assigned on every recomposition, so the state object held by OrderScreenContent and the note
    // dictation shows the combined state of the last recomposition.
    uiState.value = current.value
    val showDatePicker = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    // Result handed back by the barcode scanner screen, handled once per delivery.
    val scannedCode = savedStateHandle.getStateFlow<String?>("barcode_result", null).collectAsState()
    LaunchedEffect(scannedCode.value) {
        val code = scannedCode.value
        if (!code.isNullOrBlank()) {
            viewModel.onBarcodeScanned(code)
            // Resetting to null lets a later scan of the same code change the effect's key again;
            // the restart this causes sees a null code and does nothing.
            savedStateHandle.set<String?>("barcode_result", null)
        }
    }
    val faultDictation = rememberDictation(DictationRequest("Bitte die Störung diktieren")) { viewModel.onFaultDictated(it) }
    // The note callback reads uiState.value when the dictation returns, not when it was launched.
    val noteDictation = rememberDictation(DictationRequest("Bitte die Notiz diktieren")) { viewModel.onNoteDictated(uiState.value, it) }
    val order = uiState.value.order
    // (file, MIME type, title, chooser title), as the documents' share action (DispatchingAction 22) calls it.
    val share = object : v5.p {
        override fun invoke(file: Any?, mimeType: Any?, title: Any?, chooserTitle: Any?): Any? =
            context.startActivity(FileShare.createShareIntent(context, file as File, mimeType as String, title as String, chooserTitle as String))
    }
    // The sign action gets the order's uuid only once the order is not new; for a new or unloaded
    // order onSign receives null. OrderScreenContent returns content that is invoked here with the
    // scaffold padding.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(order?.orderNumber?.takeIf { it.isNotBlank() } ?: "Neuer Auftrag") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
            )
        },
    ) { padding ->
        @Suppress("UNCHECKED_CAST")
        OrderScreenContent(
            context, uiState, showDatePicker, showTimePicker, order,
            DictationInput({ faultDictation.launch() }, uiState.value.dictationMessage), DictationInput({ noteDictation.launch() }),
            viewModel, onScanBarcode, onSign(order?.uuid?.takeIf { !uiState.value.isNew }) as (Any?) -> Unit, share as (Any?, Any?, Any?, Any?) -> Unit,
        )(padding, currentComposer, 0)
    }
    // The appointment's pickers, opened by "Datum wählen" and "Uhrzeit wählen".
    if (showDatePicker.value) {
        // Both pickers start at the appointment's date or time, or with none when the order has no
        // scheduledAt, and their close lambda resets the flag that shows them.
        app.util2.ScheduleDateField(order?.scheduledAt?.toLocalDate(), { showDatePicker.value = false }, { viewModel.onScheduleDateChange(it) }, currentComposer, 0)
    }
    if (showTimePicker.value) {
        app.util2.TimePickerField(order?.scheduledAt?.toLocalTime(), { showTimePicker.value = false }) { viewModel.onScheduleTimeChange(it) }
    }
}
