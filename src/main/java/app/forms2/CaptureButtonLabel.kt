package app.forms2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Aufschrift des Auslöseknopfs: während der Aufnahme ein Hinweis statt "Aufnehmen". */
@Composable
fun CaptureButtonLabel(isCapturing: MutableState<Boolean>) {
    Text(if (isCapturing.value) "Foto wird gespeichert …" else "Aufnehmen")
}
