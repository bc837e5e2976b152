package app.legal

import android.Manifest

/** The permissions asked for before a legal text file is read from the device. */
object ConsentPermissions {
    @JvmField
    val PERMISSIONS = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
}
