package app.settings

import callbacks.DestinationListener
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity
import strings.RegexMatch
import strings.StringChecks

// Update callback for settings entities; [kind] selects which setting receives [value].
class DeviceSettingsUpdater(
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : DestinationListener {
    /**
     * Kinds 0 and 7 write the same field, and kind 5 and every unlisted kind write the same field.
     * A kind paired with the wrong input type fails with ClassCastException.
     */
    override fun invoke(o: Any?): Any = when (kind) {
        0 -> (o as DeviceSettingsEntity).copy(invoiceFormatId = value)
        1 -> (o as DeviceSettingsEntity).copy(dictationOptionsJson = value)
        2 -> (o as DeviceSettingsEntity).copy(compactForms = value)
        3 -> (o as DeviceSettingsEntity).copy(largeFieldGuard = value)
        4 -> (o as DeviceSettingsEntity).copy(elevatedEvidenceRules = value)
        5 -> (o as DeviceSettingsEntity).copy(defaultReceiptFormatId = value)
        6 -> {
            // Width of the matched placeholder without its two delimiters, at least 1.
            val length = (o as RegexMatch).value.length - 2
            // A match of length 5 gives width 3. Matches of two characters or fewer give width 1.
            StringChecks.padToWidth(if (length < 1) 1 else length, value.toString())
        }
        7 -> (o as DeviceSettingsEntity).copy(invoiceFormatId = value)
        8 -> (o as SmtpConfigEntity).copy(portText = value)
        else -> (o as DeviceSettingsEntity).copy(defaultReceiptFormatId = value)
    }
}
