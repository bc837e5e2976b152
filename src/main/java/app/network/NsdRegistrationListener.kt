/*
 * Keeps NsdService.serviceName in step with registration. A successful registration stores the
 * name the system assigned, and unregistering clears it to null. Either failure is passed to
 * reporter as a German message that includes the error code.
 */
package app.network

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/** Reagiert auf das Anmelden oder Abmelden im WLAN sowie auf Fehler dabei.*/
class NsdRegistrationListener(val service: NsdService, val reporter: (String) -> Unit) : NsdManager.RegistrationListener {
    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {service.serviceName = serviceInfo.serviceName}
    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {reporter("Die Anmeldung im WLAN ist fehlgeschlagen (Fehlercode $errorCode).")}
    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {service.serviceName = null}
    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {reporter("Das Abmelden aus dem WLAN ist fehlgeschlagen (Fehlercode $errorCode).")}
}
