/*
 * Maps an integer kind to one field of one of four entity types, and returns the copy of the
 * passed entity with that field set from the string value. The caller must pass an entity whose
 * type matches the kind, or the cast throws ClassCastException. Numeric fields parse the text with
 * fallbacks instead of failing.
 */
package app.logo

import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.entity.OutboxEntryEntity
import de.norvoto.pro.core.database.entity.SmtpConfigEntity

import v5.DestinationListener

/** Setzt das ueber [kind] gewaehlte Feld einer Entity auf [value] und liefert die Kopie. */
class EntityFieldSetter(@JvmField val value: String, @JvmField val kind: Int) : DestinationListener {

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (o as NumberRangeEntity).copy(prefixTemplate = value)
        // The stored counter is one lower than the entered text, so "100" becomes 99, and
        // unparsable text falls back to 1 and stores 0.
        1 -> (o as NumberRangeEntity).copy(counter = (value.toIntOrNull() ?: 1) - 1)
        2 -> (o as SmtpConfigEntity).copy(username = value)
        3 -> (o as SmtpConfigEntity).copy(host = value)
        4 -> (o as SmtpConfigEntity).copy(port = value.toIntOrNull() ?: 587)
        5 -> (o as SmtpConfigEntity).copy(senderName = value)
        6 -> (o as SmtpConfigEntity).copy(fromAddress = value)
        7 -> (o as CompanyEntity).copy(street = value)
        8 -> (o as CompanyEntity).copy(companyName = value)
        9 -> (o as CompanyEntity).copy(ownerName = value)
        10 -> (o as CompanyEntity).copy(city = value)
        11 -> (o as CompanyEntity).copy(phone = value)
        12 -> (o as CompanyEntity).copy(postalCode = value)
        13 -> (o as CompanyEntity).copy(email = value)
        14 -> (o as CompanyEntity).copy(website = value)
        15 -> (o as CompanyEntity).copy(legalForm = value)
        16 -> (o as CompanyEntity).copy(iban = value)
        17 -> (o as CompanyEntity).copy(defaultVatRateReduced = value.toDoubleOrNull() ?: 0.0)
        18 -> (o as CompanyEntity).copy(defaultVatRateStandard = value.toDoubleOrNull() ?: 0.0)
        19 -> (o as CompanyEntity).copy(country = value)
        20 -> (o as CompanyEntity).copy(taxNumber = value)
        21 -> (o as CompanyEntity).copy(vatId = value)
        22 -> (o as DeviceSettingsEntity).copy(backupMailRecipient = value)
        // Kinds 23 and 24 target the same fields as 6 and 3 but strip surrounding whitespace
        // first.
        23 -> (o as SmtpConfigEntity).copy(fromAddress = value.trim())
        24 -> (o as SmtpConfigEntity).copy(host = value.trim())
        25 -> (o as OutboxEntryEntity).copy(recipient = value.trim())
        26 -> (o as SmtpConfigEntity).copy(subjectTemplate = value)
        27 -> (o as SmtpConfigEntity).copy(bodyTemplate = value)
        // Negative kinds and any kind above 28 land in the trimmed senderName branch on a
        // SmtpConfigEntity.
        28 -> (o as SmtpConfigEntity).copy(officeRecipient = value.trim())
        else -> (o as SmtpConfigEntity).copy(senderName = value.trim())
    }
}
