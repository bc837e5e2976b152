/*
 * Routes one settings-screen callback value into viewModel.updateSettings, with arity choosing the
 * setting. Boolean toggles go through SettingsUpdate with a selector, and text fields go through
 * StringValueUpdater with a selector. The role picker copies DeviceSettingsEntity directly. Only
 * arity 0 also writes the view model's message and pinError holders.
 */
package app.settings

import app.pin.DeviceSettingsViewModel
import app.pin.SettingsUpdate
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.UserRole

class SettingsChangeHandler(@JvmField val viewModel: DeviceSettingsViewModel, @JvmField val arity: Int) : (Any?) -> Any?, app.functions.DestinationListener {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> {
                val grant = p1 as Boolean
                val pinError = viewModel.pinError
                val message = viewModel.message
                // If notification permission is granted, the reminder is switched on, a
                // confirmation is shown and pinError is cleared. If it is denied, the reminder is
                // switched off, pinError explains that reminders cannot work and where to allow
                // them in the Android settings, and message is cleared. This leaves only one of
                // the two non-empty.
                if (grant) {
                    viewModel.updateSettings(SettingsUpdate(true, 0))
                    message.value = "Die Erinnerung an Datensicherungen ist eingeschaltet."
                    pinError.value = ""
                } else {
                    viewModel.updateSettings(SettingsUpdate(false, 0))
                    pinError.value = "Ohne die Erlaubnis für Benachrichtigungen kann die App dich nicht erinnern. Du kannst sie in den Android-Einstellungen unter „Apps, FieldService Pro, Benachrichtigungen“ jederzeit erlauben."
                    message.value = ""
                }
                return Unit
            }
            1 -> {
                val valueCallback = p1 as String
                // StringValueUpdater arity 1 puts the text into the third DeviceSettingsEntity
                // copy argument. Arity 0, in the next branch, puts it into the fourth.
                viewModel.updateSettings(StringValueUpdater(valueCallback, 1))
                return Unit
            }
            2 -> {
                val entity = p1 as String
                viewModel.updateSettings(StringValueUpdater(entity, 0))
                return Unit
            }
            3 -> {
                val entity = p1 as String
                // Compares the text with each role's display name, and the first match in entries
                // order wins. Text with no match leaves the settings unchanged and shows no
                // message.
                val role = UserRole.entries.find { UserRole.Companion.displayName(it) == entity }
                if (role != null) {
                    viewModel.updateSettings { (it as DeviceSettingsEntity).copy(role = role) }
                }
                return Unit
            }
            4 -> {
                val grant = p1 as Boolean
                viewModel.updateSettings(SettingsUpdate(grant, 1))
                return Unit
            }
            5 -> {
                val widget = p1 as String
                // Selector 3 here and selector 2 in the next branch put the text into the tenth
                // and ninth copy arguments.
                viewModel.updateSettings(StringValueUpdater(widget, 3))
                return Unit
            }
            6 -> {
                val entity = p1 as String
                viewModel.updateSettings(StringValueUpdater(entity, 2))
                return Unit
            }
            7 -> {
                val grant = p1 as Boolean
                viewModel.updateSettings(SettingsUpdate(grant, 2))
                return Unit
            }
            8 -> {
                val grant = p1 as Boolean
                viewModel.updateSettings(SettingsUpdate(grant, 3))
                return Unit
            }
            9 -> {
                val grant = p1 as Boolean
                viewModel.updateSettings(SettingsUpdate(grant, 4))
                return Unit
            }
            else -> {
                // Arity 10 and any other unlisted value end here.
                val grant = p1 as Boolean
                viewModel.updateSettings(SettingsUpdate(grant, 5))
                return Unit
            }
        }
    }
}
