/*
 * Keeps a per-installation device ID and the device name in private shared preferences. The first
 * read creates the ID as a random UUID and saves it, and every alias accessor returns that same
 * value. The name is written by other code through the exposed preferences.
 */
package app.security

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

class DeviceStore(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("fieldservice_pro_device", Context.MODE_PRIVATE)

    /** SaveDeviceSettingsJob writes the device name here. */
    val preferences: SharedPreferences get() = prefs

    fun getDeviceId(): String = prefs.getString(Keys.DEVICE_ID, null)
        ?: synchronized(this) {
            prefs.getString(Keys.DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also { value ->
                    prefs.edit().putString(Keys.DEVICE_ID, value).apply()
                }
        }

    /** The same ID as [getDeviceId], under the names the callers use. */
    fun deviceId(): String = getDeviceId()

    fun getId(): String = getDeviceId()

    fun getDeviceUuid(): String = getDeviceId()

    fun currentDeviceId(): String = getDeviceId()

    fun getDeviceName(): String = prefs.getString(Keys.DEVICE_NAME, "").orEmpty()

    private object Keys {
        const val DEVICE_ID = "device_id"
        const val DEVICE_NAME = "device_name"
    }
}
