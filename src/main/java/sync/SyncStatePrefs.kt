package sync

import android.content.Context
import android.content.SharedPreferences
import de.norvoto.pro.core.sync.SyncRecord

/**
 * The application context is used, so holding this never keeps an Activity alive.
 */
class SyncStatePrefs(context: Context) {
    val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("fieldservice_pro_sync_state", Context.MODE_PRIVATE)

    /** Upload watermark: the newest updatedAt of the local changes sent to the master; 0 = never. */
    var lastUploadAt: Long
        get() = preferences.getLong(KEY_LAST_UPLOAD, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_UPLOAD, value).apply()

    /** Download watermark: the master's time of the last answer; 0 = never. */
    var lastDownloadAt: Long
        get() = preferences.getLong(KEY_LAST_DOWNLOAD, 0L)
        set(value) = preferences.edit().putLong(KEY_LAST_DOWNLOAD, value).apply()

    /** updatedAt of a row as last pulled from the master; while the row keeps it, it is no local change. -1 = never pulled. */
    fun pulledAt(table: String, uuid: String): Long = preferences.getLong("$KEY_PULLED$table/$uuid", -1L)

    fun markPulled(records: List<SyncRecord>) =
        preferences.edit().apply { records.forEach { putLong("$KEY_PULLED${it.table}/${it.uuid}", it.updatedAt) } }.apply()

    companion object
}

private const val KEY_LAST_UPLOAD = "last_upload_at"
private const val KEY_LAST_DOWNLOAD = "last_download_at"
private const val KEY_PULLED = "pulled_"

