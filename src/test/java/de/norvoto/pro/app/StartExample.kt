package de.norvoto.pro.app

import android.app.Service
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import standin.Screen
import java.io.File

/**
 * The start example: starts the app from MainActivity and prints each screen through the Compose
 * stand-in. `-Dsteps=FILE` names a file of steps, one a line: `click LABEL`, `type LABEL TEXT`
 * (LABEL without spaces, or in quotes), `back`, `screen`, `wait TEXT` (up to 20 s for TEXT on the screen), and the
 * device's part: `online` (a Wi-Fi network) and `services` (the services the app started run).
 * `-Dsmtp=PORT` starts a mail server (GreenMail) on 127.0.0.1:PORT for the run.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    private val services = mutableMapOf<String, ServiceController<Service>>()

    @Test
    fun run() {
        val mailServer = System.getProperty("smtp")?.toIntOrNull()?.let { GreenMail(ServerSetup(it, "127.0.0.1", "smtp")).apply { start() } }
        standin.AndroidKeyStoreProvider.install()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        println(Screen.dump())
        val steps = System.getProperty("steps")?.takeIf { it.isNotBlank() }?.let { File(it).readLines() } ?: emptyList()
        for (step in steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            val words = Regex("\"([^\"]*)\"|(\\S+)").findAll(step).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }.toList()
            println("> $step")
            when (words[0]) {
                "click" -> Screen.click(words[1])
                "type" -> Screen.type(words[1], words.drop(2).joinToString(" "))
                "back" -> Screen.back()
                "screen" -> {}
                "wait" -> waitFor(words.drop(1).joinToString(" "))
                "online" -> online()
                "services" -> startServices()
                else -> error("unknown step: $step")
            }
            settle()
            println(Screen.dump())
        }
        mailServer?.stop()
    }

    private fun settle() = Screen.settle()

    /**
     * The device reports a connected, validated, unmetered Wi-Fi network, read as WorkManager's network tracker
     * reads it; Robolectric passes the new capabilities to the registered default network callbacks.
     */
    private fun online() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { shadowOf(wifi).addCapability(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
    }

    /** As the system does: creates each service the app started (once) and hands it the intent. */
    @Suppress("UNCHECKED_CAST")
    private fun startServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedService }.forEach { intent ->
            val name = intent.component!!.className
            val service = services[name]
            if (service != null) service.withIntent(intent).startCommand(0, 1)
            else services[name] = Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, 1)
        }
    }

    /** Runs the main looper until [text] is on the screen, for at most twenty seconds; between turns the background threads (WorkManager's too) run. */
    private fun waitFor(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (text !in Screen.dump() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            settle()
        }
    }
}
