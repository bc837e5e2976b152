package app.auth

import app.database.dao.DeviceSettingsDao
import app.database.dao.UserDao

import de.norvoto.pro.core.database.model.UserRole

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Hält den "aktuell freigeschalteten" Status pro Bereich.
 *
 * In SINGLE_USER ist alles offen (adminPinConfigured=false).
 * In MULTI_USER werden Bereiche erst nach PIN-Check freigeschaltet und
 * bleiben nur für diese Session offen.
 */
class AccessSession(
    private val deviceSettingsDao: DeviceSettingsDao,
    userDao: UserDao,
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val unlockedAreasFlow = MutableStateFlow<Set<AreaType>>(emptySet())

    /**
     * Re-emits on any change to settings, active users or unlocked areas; the current user's name
     * is the one of the active user whose uuid the settings hold.
     */
    val accessState: StateFlow<AccessState> = combine(
        deviceSettingsDao.observeDeviceSettings(),
        userDao.observeActiveUsers(),
        unlockedAreasFlow
    ) { settings, users, unlocked ->
        val hasPin = !settings?.adminPinHash.isNullOrBlank()

        // Basis-Rolle + aktueller Nutzer kommen aus DeviceSettings
        val baseRole = settings?.role ?: UserRole.ADMIN
        val userName = users.firstOrNull { it.uuid == settings?.currentUserId }?.displayName.orEmpty()

        // With no settings row this yields ADMIN, no PIN, an empty name and user management off,
        // the same as the initial value.
        AccessState(
            role = baseRole,
            adminPinConfigured = hasPin,
            unlockedAreas = unlocked,
            currentUserName = userName,
            userManagementEnabled = settings?.userManagementEnabled ?: false
        )
    }.stateIn(scope, SharingStarted.Eagerly, AccessState(
        role = UserRole.ADMIN,
        adminPinConfigured = false,
        unlockedAreas = emptySet(),
        currentUserName = "",
        userManagementEnabled = false
    ))

    /**
     * Returns false without a settings row, without a stored hash or on a wrong PIN; the unlocked
     * areas then stay unchanged.
     */
    suspend fun unlockArea(area: AreaType, pin: String): Boolean {
        val settings = deviceSettingsDao.getDeviceSettings() ?: return false
        val stored = settings.adminPinHash
        if (stored.isNullOrBlank()) return false

        // Key derivation runs on Dispatchers.Default.
        val ok = withContext(Dispatchers.Default) { PinHashCheck(pin, stored).check() }
        if (!ok) return false

        // Session-only Freischaltung
        unlockedAreasFlow.value = unlockedAreasFlow.value + area
        return true
    }

    /** Closes an unlocked area again ("Einstellungen sperren"). */
    fun lockArea(area: AreaType) {
        unlockedAreasFlow.value = unlockedAreasFlow.value - area
    }
}
