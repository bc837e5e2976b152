package app.signature.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.annotation.AnnotationRenderer
import app.signature.SignatureViewModel
import de.norvoto.pro.core.database.model.SignatureRole

/**
 * Route "unterschrift/{orderId}?documentId&role": Unterschriftsfeld, Name, Einwilligung (nur beim
 * Kunden) und „Unterschrift übernehmen“. Das Unterschriftsfeld (StrokeLayer) setzt die Striche über setStrokes.
 */
@Composable
fun SignatureScreen(onBack: () -> Unit, viewModel: SignatureViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Unterschrift ${state.role.label}")
        state.order?.let { Text("Auftrag ${it.orderNumber}: ${it.title}") }
        state.document?.let { Text("Beleg: ${it.title}") }
        if (state.errorText.isNotBlank()) Text(state.errorText)
        if (state.message.isNotBlank()) Text(state.message)
        Text(if (state.strokes.isEmpty()) "Bitte im Feld unterschreiben." else "Striche: ${state.strokes.size}")
        AnnotationRenderer.StrokeLayer(state.strokes, viewModel::setStrokes, Modifier.fillMaxWidth().height(220.dp))
        OutlinedTextField(value = state.signerName, onValueChange = viewModel::setSignerName, label = { Text("Name") }, singleLine = true)
        if (state.role == SignatureRole.CUSTOMER) {
            Row {
                Checkbox(checked = state.consentGiven, onCheckedChange = viewModel::setConsent)
                Text("Einwilligung zur Verarbeitung erteilt")
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = viewModel::clearStrokes) { Text("Löschen") }
            Button(onClick = viewModel::save, enabled = !state.isBusy) { Text("Unterschrift übernehmen") }
            OutlinedButton(onClick = onBack) { Text("Zurück") }
        }
        state.signatures.forEach { Text("${it.signerRole.label}: ${it.signerName}") }
    }
}
