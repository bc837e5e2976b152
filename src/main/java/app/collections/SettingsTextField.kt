package app.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.n_2
import androidx.compose.ui.unit.dp
import app.util2.AppTextField

/** The text fields of the sync settings, in compiled form: (..., composer, changed). */
object SettingsTextField {
    /** The pairing key the boss created for this device, with the button that saves it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TokenField(value: String?, onValueChange: Any?, onSave: Any?, enabled: Boolean, composer: n_2?, changed: Int) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTextField(
                label = "Kopplungsschlüssel",
                value = value.orEmpty(),
                onValueChange = { (onValueChange as Function1<String, Any?>).invoke(it) },
                enabled = enabled,
            )
            Button(onClick = { (onSave as Function0<Any?>).invoke() }, enabled = enabled && !value.isNullOrBlank()) {
                Text("Schlüssel speichern")
            }
        }
    }

    /** The address of the master device, for networks where it is not found by itself. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HostField(value: String?, onValueChange: Any?, enabled: Boolean, composer: n_2?, changed: Int) =
        AppTextField(
            label = "Adresse der Zentrale",
            value = value.orEmpty(),
            onValueChange = { (onValueChange as Function1<String, Any?>).invoke(it) },
            placeholder = "z. B. 192.168.178.20",
            supportingText = "Leer lassen, damit die Zentrale im WLAN gesucht wird.",
            keyboardType = androidx.compose.ui.text.input.KeyboardType.Uri,
            enabled = enabled,
        )
}
