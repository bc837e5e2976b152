/*
 * Gives access to the single device settings row: the query returns at most one row whose
 * isDeleted is 0, either once through the suspending getDeviceSettings or as a Flow-style value
 * through observeDeviceSettings. Both share DeviceSettingsQuery and the same SQL and differ only
 * in the last argument, 0 or 1. insertDeviceSettings sends a WriteTask with code 8 down the same
 * m()/j() branch the other DAOs use.
 */
package app.database.dao

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.db.SupportSQLiteCompat.Api16Impl
import app.converters.EnumConverters
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class DeviceSettingsDaoImpl(__db: H1.v_2) : DeviceSettingsDao {

    @JvmField internal val database = __db
    @JvmField internal val insertionAdapter = EntityUpsertAdapter(__db, this, 3)

    init {
        UpdateStatementAdapter(__db, this, 3)
    }

    @JvmField internal val converters = EnumConverters()
    /**
     * A one-shot read, and each call gets a new cancellation signal from
     * Api16Impl.createCancellationSignal. With LIMIT 1 and no ORDER BY, SQLite picks which row
     * comes back when more than one non-deleted row exists.
     */
    override suspend fun getDeviceSettings(): DeviceSettingsEntity? = H1.g_2.c(
        database,
        Api16Impl.createCancellationSignal(),
        DeviceSettingsQuery(this, H1.g_2.a(0, "SELECT * FROM device_settings WHERE isDeleted = 0 LIMIT 1"), 0)
    )

    override fun observeDeviceSettings(): Flow<DeviceSettingsEntity?> = R6.j_2(H1.d_2(
        database,
        arrayOf("device_settings"),
        DeviceSettingsQuery(this, H1.g_2.a(0, "SELECT * FROM device_settings WHERE isDeleted = 0 LIMIT 1"), 1),
        null
    ))

    override suspend fun insertDeviceSettings(entity: DeviceSettingsEntity) {
        val task = WriteTask(this, 8, entity)
        // Both true: call the task in place; otherwise run it in withContext with the context
        // built by A.d_2.f.
        if (database.m() && database.j()) {
            task.call()
        } else {
            withContext(A.d_2.f(coroutineContext, H1.C_2.b, database)) {
                task.call()
            }
        }
    }

    /** The settings row once it exists; no value is emitted while there is none. */
    override fun observeSettings(): Flow<DeviceSettingsEntity> = observeDeviceSettings().filterNotNull()
}
