package sync

import android.content.Context
import android.content.SharedPreferences

/**
 * The application context is used, so holding this never keeps an Activity alive.
 */
internal class SyncStatePrefs(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("fieldservice_pro_sync_state", Context.MODE_PRIVATE)

    companion object
}
