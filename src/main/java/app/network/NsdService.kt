package app.network

import android.content.Context
import android.net.nsd.NsdManager

/**
 * Hält den Systemdienst [NsdManager] und den Namen, unter dem der Dienst im WLAN angemeldet ist.
 */
class NsdService(context: Context) {
    /** Anwendungskontext des übergebenen [Context]. */
    val appContext: Context = context.applicationContext

    /** Systemweiter [NsdManager]; wird erst beim ersten Zugriff erzeugt.*/
    val nsdManager by lazy { appContext.getSystemService(Context.NSD_SERVICE) as NsdManager }
    /** Name unter dem der Dienst erfolgreich im WLAN angemeldet wurde; `null` solange keine Anmeldung besteht.*/
    @Volatile
    var serviceName: String? = null

    /**
     * This empty companion still lets extension members be declared on NsdService.Companion.
     */
    companion object

}
