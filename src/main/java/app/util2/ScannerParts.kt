/*
 * Shows the code scanner: a top bar with a title and a close button, and a body that takes a code
 * either from StandinCamera or from a text field. Both paths trim the code and call onLastCode
 * before onCodeDetected, so the caller's lastCode is already set when detection is reported, and
 * the body shows it back under "Erkannt".
 */
package app.util2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import standin.camera.StandinCamera

@Composable
internal fun ScannerTopBar(onClose: () -> Unit) {
    // SpaceBetween puts the title at the start and the close button at the end of the full-width
    // row.
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text("Code scannen", style = MaterialTheme.typography.titleMedium)
        TextButton(onClick = onClose) { Text("Schließen") }
    }
}

/**
 * Live scan while the camera may be used, plus manual entry. The first code read is handed to
 * [onCodeDetected] once; the camera's barcode reader is the device (a stand-in here).
 */
@Composable
internal fun ScannerContent(
    padding: PaddingValues,
    hasCameraPermission: Boolean,
    lastCode: String,
    onLastCode: (String) -> Unit,
    onCodeDetected: (String) -> Unit,
) {
    // Held with remember only, so the typed text survives recomposition but not leaving the
    // composition; a submit does not clear it.
    var manualCode by remember { mutableStateOf("") }
    // Keyed on the permission: a change cancels the running loop and starts a new one, and while
    // the permission is false the loop body never runs.
    LaunchedEffect(hasCameraPermission) {
        while (hasCameraPermission) {
            // A null read, or one of only spaces, ends up null or empty and is skipped; " 7f3 "
            // becomes "7f3".
            val code = StandinCamera.scanCode()?.trim()
            if (!code.isNullOrEmpty()) {
                onLastCode(code)
                onCodeDetected(code)
                // Ends the effect after the first code, so no further reads happen until the key
                // changes or the screen enters composition again.
                return@LaunchedEffect
            }
            // Waits 300 ms between empty reads; this suspension is also where cancellation stops
            // the loop.
            delay(300)
        }
    }
    Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (hasCameraPermission) {
            Text("Halte den Barcode oder QR-Code vor die Kamera.")
        } else {
            Text("Für den Scanner wird die Berechtigung für die Kamera benötigt.")
        }
        if (lastCode.isNotBlank()) Text("Erkannt: $lastCode")
        OutlinedTextField(
            value = manualCode,
            onValueChange = { manualCode = it },
            label = { Text("Code manuell eingeben") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The trim and takeIf repeat the blank check of enabled, so "  A1 " is sent as "A1" and
        // spaces alone send nothing.
        Button(onClick = { manualCode.trim().takeIf { it.isNotEmpty() }?.let { onLastCode(it); onCodeDetected(it) } }, enabled = manualCode.isNotBlank()) {
            Text("Code übernehmen")
        }
    }
}
