/*
 * Handles values returned to the device-sync settings and switches on kind. Kind 0 takes a
 * permission answer as a Boolean and updates the view model's notification flag. Every other kind
 * takes a role label and writes the matching role into the new-client state.
 */
package app.pairing

import app.sync.settings.DeviceSyncViewModel
import de.norvoto.pro.core.database.model.UserRole
import kotlin.jvm.functions.Function1

class SettingsCallbacks(val viewModel: DeviceSyncViewModel, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Ergebnis der Abfrage nach der Benachrichtigungs-Erlaubnis
                val granted = value as Boolean
                if (granted) {
                    viewModel.setNotificationsAllowed(true)
                } else {
                    // A refusal also sets an explanatory notice and clears the status text.
                    viewModel.setNotificationsAllowed(false)
                    viewModel.notice.value = (
                        "Der Sync-Server läuft auch ohne Benachrichtigungen. Ohne die Erlaubnis siehst du aber nicht, dass er aktiv ist. Du kannst sie in den Android-Einstellungen unter „Apps, FieldService Pro, Benachrichtigungen“ erlauben."
                    )
                    viewModel.statusText.value = ""
                }
            }
            else -> {
                val entry = value as String
                // An unknown label matches no role and leaves the state unchanged.
                val role = UserRole.entries.firstOrNull { UserRole.displayName(it) == entry }
                if (role != null) {
                    viewModel.newClientState.value = viewModel.newClientState.value.copy(role = role)
                }
            }
        }
    }
}
