/*
 * Checks the admin PIN gate of AccessSession through SessionViewModel on a technician device whose
 * settings hold the hash of "4711". The DAOs are proxies that return fixed answers by method name.
 * The tests cover a wrong PIN, the right PIN, which opens only the requested area, and a blank PIN
 * with its own hint.
 */
package app.auth

import app.database.dao.DeviceSettingsDao
import app.database.dao.UserDao
import app.security.PinHasher
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** The PIN rule: a technician reaches a gated area only after the right admin PIN. */
@RunWith(RobolectricTestRunner::class)
class AccessSessionTest {
    private val settings = DeviceSettingsEntity(
        uuid = "settings",
        deviceId = "device",
        role = UserRole.TECHNICIAN,
        adminPinHash = PinHasher.hashPin("4711"),
        createdAt = 0L,
        updatedAt = 0L,
        originDeviceId = "device",
    )

    /** A DAO that answers the named methods (a suspend one returns its value at once). */
    private inline fun <reified T> fake(vararg answers: Pair<String, Any?>): T {
        // Answers are matched by method name only, whatever the arguments. A suspend method gets
        // its value back at once instead of suspending.
        val map = answers.toMap()
        // Any method not listed throws UnsupportedOperationException, so a call the test did not
        // plan for fails the test.
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, _ ->
            when (method.name) {
                in map -> map[method.name]
                "toString" -> T::class.java.simpleName
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> false
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T
    }

    private fun session() = AccessSession(
        fake<DeviceSettingsDao>("getDeviceSettings" to settings, "observeDeviceSettings" to flowOf(settings)),
        fake<UserDao>("observeActiveUsers" to flowOf(emptyList<Any>())),
    )

    @Test
    fun technicianGetsTheAreaOnlyWithTheRightPin() = runBlocking {
        val session = session()
        val viewModel = SessionViewModel(session)
        // accessState fills from the settings flow after creation, so the test waits up to 5 s for
        // the PIN to count as configured.
        val locked = withTimeout(5_000) { session.accessState.first { it.adminPinConfigured } }
        assertFalse(locked.canAccess(AreaType.BACKUP))
        assertFalse(locked.isUnlocked(AreaType.BACKUP))
        // Areas outside the technician list stay open.
        assertTrue(locked.canAccess(AreaType.OWN_STATISTICS))

        // A wrong PIN returns a failed result and leaves the area locked in accessState.
        val wrong = viewModel.unlockArea(AreaType.BACKUP, "1234")
        assertFalse(wrong.ok)
        assertEquals("Die PIN stimmt nicht.", wrong.message)
        assertFalse(session.accessState.value.isUnlocked(AreaType.BACKUP))

        val right = viewModel.unlockArea(AreaType.BACKUP, "4711")
        assertTrue(right.ok)
        // The unlock reaches accessState later, so it is awaited rather than read at once.
        val open = withTimeout(5_000) { session.accessState.first { it.isUnlocked(AreaType.BACKUP) } }
        // Only the unlocked area opens; the others stay closed for this session.
        assertFalse(open.canAccess(AreaType.CHEF_STATISTICS))
    }

    @Test
    fun blankPinIsRefusedWithAHint() = runBlocking {
        // An empty PIN gets a message of its own, different from the wrong-PIN text.
        val result = SessionViewModel(session()).unlockArea(AreaType.ARTICLES, "")
        assertFalse(result.ok)
        assertEquals("Bitte gib die Admin-PIN ein.", result.message)
    }
}
