/*
 * Fills the owner's company state at startup, using the stored company or else a fresh unnamed
 * company tagged with this device's id, and then makes sure a default order number range exists.
 * Every DAO is reached through the owner on each access.
 */
package app.branding

import app.database.dao.CompanyDao
import app.database.dao.DeviceSettingsDao
import app.database.dao.NumberRangeDao
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.Ids

class CompanyDefaultsInitializer(
    private val owner: CompanyViewModel,
) {
    private val deviceSettingsDao: DeviceSettingsDao get() = owner.deviceSettingsDao
    private val companyDao: CompanyDao get() = owner.companyDao
    private val numberRangeDao: NumberRangeDao get() = owner.numberRangeDao

    suspend fun initialize() {
        val settings = deviceSettingsDao.getDeviceSettings()
        // Becomes an empty string when no device settings are stored, so both the new company and
        // the default range get an empty origin device id.
        val fallbackDeviceId = settings?.deviceId.orEmpty()
        owner._companyState.value = companyDao.findCompany() ?: CompanyEntity(
            uuid = Ids.newUuid(),
            companyName = "",
            updatedAt = System.currentTimeMillis(),
            originDeviceId = fallbackDeviceId,
        )
        // Looks only for an active ORDER range under an empty employee prefix, so ranges stored
        // under other prefixes do not stop a default range from being created.
        val orderRange = numberRangeDao.findActiveRange(DocumentNumberType.ORDER, "")
        if (orderRange == null) {
            owner.createDefaultNumberRange(fallbackDeviceId)
        }
    }
}
