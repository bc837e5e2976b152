/*
 * Issues and previews document numbers for each document type and employee prefix. issueNumber
 * resolves the prefix from the argument or the device settings, finds or creates the active range,
 * raises and stores its counter, and formats the new value. previewNumber formats the next value
 * the same way but writes and creates nothing. Both share the same defaults: a per-type template,
 * four padding digits and a counter that starts at 0, so the first number is 1.
 */
package app.numbering

import app.channel.InvoiceNumberFormatter
import app.database.dao.DeviceSettingsDao
import app.database.dao.NumberRangeDao
import app.security.DeviceStore as DeviceIdentityProvider
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.Ids
import java.time.LocalDate

class DocumentNumberService(
    private val numberRangeDao: NumberRangeDao,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val deviceIdentity: DeviceIdentityProvider,
) {
    suspend fun issueNumber(
        documentType: DocumentNumberType,
        employeePrefix: String = "",
        orderDate: LocalDate = LocalDate.now(),
    ): String {
        // A blank argument, whether empty or only whitespace, falls back to the device settings
        // prefix, which may itself be empty.
        val activePrefix = employeePrefix.ifBlank { loadEmployeePrefix() }
        val range = findOrCreateRange(documentType, activePrefix)
        // The counter holds the last issued value, so a freshly created range with counter 0
        // yields 1.
        val number = range.counter + 1

        // The raised counter is stored before the string is built, so the value counts as used
        // from this point on.
        numberRangeDao.upsert(
            range.copy(
                counter = number,
                updatedAt = System.currentTimeMillis(),
            ),
        )

        return InvoiceNumberFormatter.format(
            template = range.prefixTemplate,
            counter = number,
            employeePrefix = activePrefix.ifBlank { range.employeePrefix },
            orderDate = orderDate,
            paddingDigits = range.paddingDigits,
        )
    }

    suspend fun previewNumber(
        documentType: DocumentNumberType,
        employeePrefix: String = "",
        orderDate: LocalDate = LocalDate.now(),
    ): String {
        val activePrefix = employeePrefix.ifBlank { loadEmployeePrefix() }
        // Read-only lookup, so repeated previews keep showing the same number until one is
        // actually issued.
        val range = numberRangeDao.findActiveRange(documentType, activePrefix)
        val template = range?.prefixTemplate ?: defaultPrefixTemplate(documentType)
        // For example, a stored counter of 41 previews 42, and a missing range previews 1.
        val nextCounter = (range?.counter ?: 0) + 1
        return InvoiceNumberFormatter.format(
            template = template,
            counter = nextCounter,
            employeePrefix = activePrefix.ifBlank { range?.employeePrefix.orEmpty() },
            orderDate = orderDate,
            paddingDigits = range?.paddingDigits ?: 4,
        )
    }

    suspend fun findOrCreateRange(
        documentType: DocumentNumberType,
        employeePrefix: String,
    ): NumberRangeEntity {
        val existing = numberRangeDao.findActiveRange(documentType, employeePrefix)
        if (existing != null) {
            return existing
        }

        val now = System.currentTimeMillis()
        // A new range starts active with counter 0 and is tagged with this device's id. It is
        // stored at once, so later lookups find it.
        val created = NumberRangeEntity(
            uuid = Ids.newUuid(),
            documentType = documentType,
            prefixTemplate = defaultPrefixTemplate(documentType),
            employeePrefix = employeePrefix,
            counter = 0,
            paddingDigits = 4,
            isActive = true,
            createdAt = now,
            updatedAt = now,
            originDeviceId = deviceIdentity.deviceId(),
        )
        numberRangeDao.upsert(created)
        return created
    }

    /**
     * Returns an empty string when no device settings row exists.
     */
    suspend fun loadEmployeePrefix(): String {
        val settings = deviceSettingsDao.getDeviceSettings()
        return settings?.employeePrefix.orEmpty()
    }

    private companion object {
        // Template used for a document type as long as no number range is stored for it.
        fun defaultPrefixTemplate(type: DocumentNumberType): String = when (type) {
            DocumentNumberType.ORDER -> "AU-{YYYY}-{PREFIX}-{0000}"
            DocumentNumberType.DELIVERY_NOTE -> "LS-{YYYY}-{PREFIX}-{0000}"
            DocumentNumberType.INVOICE -> "RE-{YYYY}-{PREFIX}-{0000}"
            DocumentNumberType.REPORT -> "RB-{YYYY}-{PREFIX}-{0000}"
        }
    }
}
