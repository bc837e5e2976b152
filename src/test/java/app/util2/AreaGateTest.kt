/*
 * Drives the AreaGate composable inside a Robolectric activity against an AccessSession built on
 * proxy DAOs. It checks that, under settings with the technician role, the gated content appears
 * only after the correct admin PIN. The SessionViewModel is put into the activity's store before
 * the gate is composed, so the gate and the assertions share one session. After each click or
 * typed input, awaitScreen pumps the main looper until the expected text shows.
 */
package app.util2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.AccessSession
import app.auth.AreaType
import app.auth.SessionViewModel
import app.database.dao.DeviceSettingsDao
import app.database.dao.UserDao
import app.security.PinHasher
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Host
import standin.Screen
import java.lang.reflect.Proxy

/** The PIN gate on screen: a technician sees a gated area only after typing the admin PIN. */
@RunWith(RobolectricTestRunner::class)
class AreaGateTest {
    /**
     * The hash is of the PIN typed last, so "1234" must be refused and "4711" accepted.
     */
    private val settings = DeviceSettingsEntity(
        uuid = "settings", deviceId = "device", role = UserRole.TECHNICIAN,
        adminPinHash = PinHasher.hashPin("4711"), createdAt = 0L, updatedAt = 0L, originDeviceId = "device",
    )

    /**
     * Builds a Proxy of interface T in which each method returns the value mapped to its name,
     * whatever the arguments. Overloads that share a name therefore get one answer. hashCode,
     * equals and toString get fixed answers. Any other call throws UnsupportedOperationException
     * naming the method, which shows a DAO call the test did not plan for. T is reified because
     * T::class.java is needed at runtime.
     */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
        val map = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
            when (method.name) {
                in map -> map[method.name]
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                "toString" -> T::class.java.simpleName
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T
    }

    /** Runs the main looper and recomposes until [condition] holds on the screen. */
    private fun awaitScreen(condition: (String) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            Host.pass()
            val screen = Screen.dump()
            if (condition(screen)) return
            // The deadline is checked only after the condition fails, so a match on the last pass
            // still returns. A timeout fails with the whole screen dump.
            check(System.currentTimeMillis() < end) { "Bildschirm nicht wie erwartet:\n$screen" }
            Thread.sleep(20)
        }
    }

    @Test
    fun gatedAreaStaysClosedUntilTheRightPin() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val session = AccessSession(
            fake<DeviceSettingsDao>("getDeviceSettings" to settings, "observeDeviceSettings" to flowOf(settings)),
            fake<UserDao>("observeActiveUsers" to flowOf(emptyList<Any>())),
        )
        // The gate's viewModel() finds this instance in the activity's store.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SessionViewModel(session) as T
        })[SessionViewModel::class.java]
        // Blocks until the session reports adminPinConfigured, so the gate is composed against a
        // session that has already taken in the settings. After five seconds, withTimeout turns a
        // state that never comes into an exception instead of a hang.
        runBlocking { withTimeout(5_000) { session.accessState.first { it.adminPinConfigured } } }

        Host.start(activity) { AreaGate(AreaType.BACKUP) { Text("Sicherungen verwalten") } }
        awaitScreen { it.contains("Backup") }
        // Waiting for "Backup" first proves the gate has rendered; only then does the missing
        // content text mean anything.
        assertFalse(Screen.dump().contains("Sicherungen verwalten"))

        Screen.click("Freischalten")
        awaitScreen { it.contains("Admin-PIN") }
        Screen.type("Freischalt-PIN", "1234")
        Screen.click("Entsperren")
        awaitScreen { it.contains("Die PIN stimmt nicht.") }
        assertFalse(Screen.dump().contains("Sicherungen verwalten"))

        Screen.type("Freischalt-PIN", "4711")
        Screen.click("Entsperren")
        awaitScreen { it.contains("Sicherungen verwalten") }
        // Besides the content appearing, the unlock must be recorded in the shared session state
        // for BACKUP.
        assertTrue(session.accessState.value.isUnlocked(AreaType.BACKUP))
    }
}
