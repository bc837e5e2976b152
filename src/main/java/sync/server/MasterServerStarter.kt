/*
 * Starts the master's embedded HTTP server and announces it on the local network. start reads the
 * stored device settings to choose a port and a display name. It launches a CIO server whose
 * routes come from serverModule, then stores the server, port and running flag on the service and
 * in MasterSyncService's shared values. Last, it tries a DNS-SD registration with the same name
 * and port. The resulting listener, or null when discovery is missing or registration throws, is
 * kept on the service.
 */
package sync.server

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import de.norvoto.pro.feature.sync.service.MasterSyncService
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import kotlinx.coroutines.CoroutineScope
import app.network.NsdRegistrationListener

class MasterServerStarter(val scope: CoroutineScope, private val service: MasterSyncService) {

    suspend fun start() {
        val settings = service.deviceSettingsDao.getDeviceSettings()
        // A missing settings row leaves this null, so 8099 is used; a stored 80 also ends as 8099
        // because it fails the range check.
        val configuredPort = settings?.masterPort
        // Ports outside 1024..65535 fall back to the default port.
        val port = (configuredPort ?: 8099)
            .takeIf { it in 1024..65535 }
            ?: 8099

        // The first non-blank of the advertised name, the settings device name and the identity
        // name wins; all blank gives the fixed fallback.
        val serverName = settings?.masterAdvertisedName?.takeIf { it.isNotBlank() }
            ?: settings?.deviceName?.takeIf { it.isNotBlank() }
            ?: service.deviceIdentity.getDeviceName().takeIf { it.isNotBlank() }
            ?: "FieldService Master"

        val server = scope.embeddedServer(CIO, port = port, host = "0.0.0.0") {
            serverModule(service, serverName)
        }
        // wait = false returns at once, so start can go on to publish state and register
        // discovery.
        server.start(wait = false)
        service.httpServer = server

        // Publish the running server's port and state.
        service.serverPort = port
        MasterSyncService.serverPort.value = port
        MasterSyncService.serverRunning.value = true

        val discovery = service.nsdDeviceDiscovery
        // Discovery problems are only logged as warnings and never stop the server.
        val onServerIssue: (String) -> Unit = { issue -> Log.w("MasterSyncService", issue) }
        val nsdManager: NsdManager? = discovery.nsdManager

        // Announce the server via mDNS so devices in the same network can find it.
        val nsdListener: NsdRegistrationListener? = when {
            nsdManager == null -> {
                onServerIssue("Die Gerätesuche steht auf diesem Gerät nicht zur Verfügung.")
                null
            }
            else -> {
                // The name and port match the running server, so a client resolving this entry
                // reaches it directly.
                val serviceInfo = NsdServiceInfo().apply {
                    serviceName = serverName
                    serviceType = "_fieldservice._tcp."
                    this.port = port
                }
                val listener = NsdRegistrationListener(discovery, onServerIssue)
                try {
                    nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, listener)
                    listener
                } catch (e: Exception) {
                    // A failed announcement leaves the server running.
                    onServerIssue("Die Anmeldung im WLAN ist fehlgeschlagen: ${e.message}")
                    null
                }
            }
        }
        // Null here means no registration is in place.
        service.nsdRegistrationListener = nsdListener
    }

}
