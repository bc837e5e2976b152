/*
 * Draws the device settings screen from DeviceSettingsViewModel.uiState: messages first, then,
 * once settings are loaded, the device fields, six numeric limits, the backup reminder switch,
 * save, the admin PIN and reset. Text edits of the limits go through NumberInputHandler with an
 * index that picks the field, and the reminder switch goes through SettingsChangeHandler case 0.
 * On API 33 and later, turning the reminder on first asks for the notification permission, and the
 * answer is passed on as the new switch value. PIN entry, setting, removal, save and reset are
 * bound view model methods. The second overload fills in a null modifier and the Hilt view model.
 */
package app.channel

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import app.forms3.ScreenHeader
import app.help.HelpTopics
import app.pin.DeviceSettingsViewModel
import app.settings.DeviceSettingsContent
import app.settings.NumberInputHandler
import app.settings.SettingsChangeHandler
import app.ui.components.SectionCard

/**
 * Geräteeinstellungen (Route "einstellungen"): Name, Kürzel, Rolle, Grenzwerte, Erinnerung an die
 * Datensicherung, Admin-PIN. Eingaben gehen über SettingsChangeHandler und NumberInputHandler,
 * die Zahlen auf ihren erlaubten Bereich begrenzen.
 */
@Composable
fun DeviceSettingsScreen(modifier: Modifier = Modifier, viewModel: DeviceSettingsViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // The context is needed only for the notification permission check in the reminder row.
    val context = LocalContext.current
    // The reminder is only switched on once notifications may be shown (API 33+).
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        SettingsChangeHandler(viewModel, 0)(granted)
    }
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ScreenHeader("Einstellungen", HelpTopics.byRoute.getValue("einstellungen").summary)
        if (state.message.isNotBlank()) Text(state.message)
        // A PIN error is shown apart from the general message, so both can be visible at once.
        if (state.pinError.isNotBlank()) Text(state.pinError)
        // Until settings are loaded, only the header and messages are drawn; return@Column leaves
        // the column's content early.
        val settings = state.settings ?: return@Column
        @Composable
        fun field(label: String, value: String, onChange: (String) -> Unit) = OutlinedTextField(
            value = value, onValueChange = onChange, label = { Text(label) }, singleLine = true, modifier = Modifier.fillMaxWidth(),
        )
        // The number is shown as text, and every edit, including an empty or non-numeric one, goes
        // to NumberInputHandler with this index; the handlers limit the value to the range named
        // in the label.
        @Composable
        fun number(label: String, value: Int, arity: Int) = field(label, value.toString()) { NumberInputHandler(settings, viewModel, arity)(it) }
        SectionCard(title = "Dieses Gerät") { DeviceSettingsContent(settings, viewModel)(currentComposer, 0) }
        SectionCard(title = "Grenzwerte") {
            // Indices 0 to 5 select the fields in this order, for example index 1 is the image
            // quality that is limited to 10–100.
            number("Port des Chef-Geräts (1024–65535)", settings.masterPort, 0)
            number("Bildqualität in % (10–100)", settings.imageQualityPercent, 1)
            number("Längste Bildkante in px (320–4000)", settings.imageMaxEdgePx, 2)
            number("Warnung bei Videos ab MB (1–500)", settings.videoSizeWarningMb, 3)
            number("Zeiten runden auf Minuten (0–60)", settings.timeRoundingMinutes, 4)
            number("Erinnerung an die Datensicherung nach Tagen (1–90)", settings.backupReminderDays, 5)
        }
        SectionCard(title = "Datensicherung") {
            // The whole row is the toggle and the Switch has no handler of its own, so a tap
            // anywhere in the row yields the new value as on.
            Row(Modifier.fillMaxWidth().toggleable(settings.backupReminderEnabled) { on ->
                val missing = on && Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                if (missing) permission.launch("android.permission.POST_NOTIFICATIONS") else SettingsChangeHandler(viewModel, 0)(on)
            }) {
                Text("An die Datensicherung erinnern", modifier = Modifier.weight(1f))
                Switch(checked = settings.backupReminderEnabled, onCheckedChange = null)
            }
        }
        // Save is a separate step from the edits above and writes through the view model's save
        // method.
        Button(onClick = viewModel::save) { Text("Einstellungen speichern") }
        SectionCard(title = "Admin-PIN", description = "Schützt Einstellungen, Firmendaten und Benutzer vor Änderungen.") {
            // Both a null and a blank hash count as no PIN, and the same test decides whether the
            // remove button is shown.
            Text(if (settings.adminPinHash.isNullOrBlank()) "Keine Admin-PIN gesetzt." else "Eine Admin-PIN ist gesetzt.")
            // The new PIN and its repetition are kept in the view model's state, not in the
            // settings entity, until setAdminPin is pressed.
            field("Neue PIN", state.pin, viewModel::setPin)
            field("PIN wiederholen", state.pinConfirmation, viewModel::setPinConfirmation)
            Button(onClick = viewModel::setAdminPin) { Text("PIN setzen") }
            if (!settings.adminPinHash.isNullOrBlank()) OutlinedButton(onClick = viewModel::removeAdminPin) { Text("PIN entfernen") }
        }
        OutlinedButton(onClick = viewModel::reset) { Text("Einstellungen zurücksetzen") }
        SectionCard(title = "Über die App") {
            Text("Version 1.0.1 (2)")
            Text("Die App arbeitet ohne Konto, ohne Server und ohne Internet. Alle Daten bleiben auf diesem Gerät.")
        }
    }
}

/** The compiled form ComposableSwitchLambda (case 7) calls: modifier, view model, composer, changed. */
fun DeviceSettingsScreen(modifier: Modifier?, viewModel: DeviceSettingsViewModel?, composer: n_2?, changed: Int) =
    if (viewModel != null) DeviceSettingsScreen(modifier ?: Modifier, viewModel) else DeviceSettingsScreen(modifier ?: Modifier)
