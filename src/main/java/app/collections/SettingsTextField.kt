package app.collections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.runtime.n_2
import androidx.compose.ui.unit.dp
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.currentComposer
import app.pairing.PairingTextStyles

/** The text fields of the sync settings, in compiled form: (..., composer, changed). */
object SettingsTextField {
    /** The pairing key the boss created for this device, with the button that saves it (the first commit's PairingTextStyles). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun TokenField(value: String?, onValueChange: Any?, onSave: Any?, enabled: Boolean, composer: n_2?, changed: Int) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(
                value = value.orEmpty(),
                onValueChange = { (onValueChange as Function1<String, Any?>).invoke(it) },
                enabled = enabled,
                label = { PairingTextStyles.keyLabel(currentComposer, 0) },
                placeholder = { PairingTextStyles.leaderKeyLabel(currentComposer, 0) },
                supportingText = { PairingTextStyles.keyHint(currentComposer, 0) },
                singleLine = true,
            )
            Button(onClick = { (onSave as Function0<Any?>).invoke() }, enabled = enabled && !value.isNullOrBlank()) {
                PairingTextStyles.addressLabel(this, currentComposer, 0)
            }
        }
    }

    /** The address of the master device, for networks where it is not found by itself. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun HostField(value: String?, onValueChange: Any?, enabled: Boolean, composer: n_2?, changed: Int) =
        OutlinedTextField(
            value = value.orEmpty(),
            onValueChange = { (onValueChange as Function1<String, Any?>).invoke(it) },
            enabled = enabled,
            label = { PairingTextStyles.addressHint(currentComposer, 0) },
            placeholder = { PairingTextStyles.wlanLabel(currentComposer, 0) },
            supportingText = { PairingTextStyles.wlanHintStyle(currentComposer, 0) },
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Uri),
            singleLine = true,
        )
}
