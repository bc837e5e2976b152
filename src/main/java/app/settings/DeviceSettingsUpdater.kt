/*
 * Turns one integer into an updated copy of a settings entity, or into a zero-padded number, with
 * the int [kind] picking which field or format receives [value]. Each branch casts the argument to
 * the type that kind expects, so passing the wrong type throws ClassCastException.
 */
package app.settings

import callbacks.DestinationListener
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import kotlin.text.MatchResult as RegexMatch

// Update callback for settings entities; [kind] selects which setting receives [value].
class DeviceSettingsUpdater(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : DestinationListener {
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> (o as DeviceSettingsEntity).copy(masterPort = value)
        1 -> (o as DeviceSettingsEntity).copy(imageQualityPercent = value)
        2 -> (o as DeviceSettingsEntity).copy(videoSizeWarningMb = value)
        3 -> (o as DeviceSettingsEntity).copy(imageMaxEdgePx = value)
        4 -> (o as DeviceSettingsEntity).copy(timeRoundingMinutes = value)
        5 -> (o as DeviceSettingsEntity).copy(backupReminderDays = value)
        6 -> {
            // Width of the matched placeholder without its two delimiters, at least 1.
            val length = (o as RegexMatch).value.length - 2
            // For a five-character match and value 7 the width is 3, giving "007"; padStart never
            // cuts a value that is longer than the width.
            value.toString().padStart(if (length < 1) 1 else length, '0')
        }
        7 -> (o as DeviceSettingsEntity).copy(masterPort = value)
        8 -> (o as SmtpConfigEntity).copy(port = value)
        else -> (o as DeviceSettingsEntity).copy(backupReminderDays = value)
    }
}
