/*
 * Turns typed text into one of six device settings, with arity choosing the setting. The trimmed
 * text is parsed as an Int and clamped to that setting's range. The result goes to
 * viewModel.updateSettings inside a DeviceSettingsUpdater with a selector code. Text that does not
 * parse falls back to the value in the settings snapshot given at construction, not to the view
 * model's latest state.
 */
package app.settings

import app.pin.DeviceSettingsViewModel

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity

// Parses the entered number, clamps it to the allowed range and falls back to the current setting.
class NumberInputHandler(@JvmField val settings: DeviceSettingsEntity, @JvmField val viewModel: DeviceSettingsViewModel, @JvmField val arity: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Throws if the argument is null or not a String.
        val value = p1 as String
        when (arity ) {
            0 -> {
                val intValue = value.trim().toIntOrNull()
                // Example: " 70000 " trims to 70000 and clamps to 65535, and "80" becomes 1024.
                // "abc" or an empty string gives null, so masterPort is kept as it is, without
                // clamping.
                val range = if (intValue != null) intValue.coerceIn(1024, 65535) else settings.masterPort
                viewModel.updateSettings(DeviceSettingsUpdater(range, 0))
                return Unit
            }
            1 -> {
                val intValue = value.trim().toIntOrNull()
                val range = if (intValue != null) intValue.coerceIn(10, 100) else settings.imageQualityPercent
                viewModel.updateSettings(DeviceSettingsUpdater(range, 1))
                return Unit
            }
            2 -> {
                val intValue = value.trim().toIntOrNull()
                val range = if (intValue != null) intValue.coerceIn(320, 4000) else settings.imageMaxEdgePx
                // From here the selector codes do not follow arity: arity 2 sends 3 and arity 3
                // sends 2.
                viewModel.updateSettings(DeviceSettingsUpdater(range, 3))
                return Unit
            }
            3 -> {
                val intValue = value.trim().toIntOrNull()
                val range = if (intValue != null) intValue.coerceIn(1, 500) else settings.videoSizeWarningMb
                viewModel.updateSettings(DeviceSettingsUpdater(range, 2))
                return Unit
            }
            4 -> {
                val intValue = value.trim().toIntOrNull()
                val range = if (intValue != null) intValue.coerceIn(0, 60) else settings.timeRoundingMinutes
                viewModel.updateSettings(DeviceSettingsUpdater(range, 4))
                return Unit
            }
            else -> {
                val intValue = value.trim().toIntOrNull()
                // Any arity other than 0 to 4 lands here and edits backupReminderDays within 1 to
                // 90.
                val range = if (intValue != null) intValue.coerceIn(1, 90) else settings.backupReminderDays
                viewModel.updateSettings(DeviceSettingsUpdater(range, 5))
                return Unit
            }
        }
    }
}
