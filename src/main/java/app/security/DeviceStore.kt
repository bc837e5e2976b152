package app.security

import android.content.Context
import java.util.UUID

class DeviceStore(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("fieldservice_pro_device", Context.MODE_PRIVATE)

    /**
     * The unlocked read handles the usual case. The second read inside the lock stops two threads
     * from storing different IDs.
     */
    fun getDeviceId(): String = prefs.getString(Keys.DEVICE_ID, null)
        ?: synchronized(this) {
            prefs.getString(Keys.DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also { value ->
                    prefs.edit().putString(Keys.DEVICE_ID, value).apply()
                }
        }

    /**
     * Returns "" when no name has been stored.
     */
    fun getDeviceName(): String = prefs.getString(Keys.DEVICE_NAME, "").orEmpty()

    private object Keys {
        const val DEVICE_ID = "device_id"
        const val DEVICE_NAME = "device_name"
    }
}
