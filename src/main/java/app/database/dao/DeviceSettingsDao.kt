/*
 * Declares the device settings record: a nullable one-shot read, a nullable observed value, a
 * non-null observed stream, and an insert.
 */
package app.database.dao

import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import kotlinx.coroutines.flow.Flow

/** Room DAO of DeviceSettingsEntity. */
interface DeviceSettingsDao {
    suspend fun getDeviceSettings(): DeviceSettingsEntity?
    fun observeDeviceSettings(): Flow<DeviceSettingsEntity?>
    suspend fun insertDeviceSettings(entity: DeviceSettingsEntity)
    fun observeSettings(): Flow<DeviceSettingsEntity>
}
