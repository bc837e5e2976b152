package app.sync.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.dao.DeviceSettingsDao
import app.database.dao.SyncClientDao
import app.database.dao.SyncConflictDao
import app.database.dao.SyncLogDao
import app.security.DeviceStore
import app.security.TokenStore
import app.util2.schedulePeriodicSync
import app.util2.scheduleSyncWork
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.SyncClientEntity
import de.norvoto.pro.core.database.entity.SyncLogEntity
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.SyncDirection
import de.norvoto.pro.core.database.model.SyncStatus
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import sync.SyncStatePrefs

/**
 * Geräteabgleich: Master-Modus, Kopplung von Mitarbeiter-Geräten (Zentrale), Token und Abgleich
 * (Mitarbeiter-Gerät), Konflikte und Protokoll.
 */
class DeviceSyncViewModel(
    val context: Context,
    val syncClientDao: SyncClientDao,
    val syncLogDao: SyncLogDao,
    val syncConflictDao: SyncConflictDao,
    val deviceSettingsDao: DeviceSettingsDao,
    val deviceInfo: DeviceStore,
    private val tokenStore: TokenStore,
    private val syncState: SyncStatePrefs,
) : ViewModel() {
    /** Status text of the last action; [statusMessage] and [statusText] are the same flow. */
    val message = MutableStateFlow("")
    val statusMessage: MutableStateFlow<String> get() = message
    val statusText: MutableStateFlow<String> get() = message

    /** Hint or error shown next to the status; [detailMessage] and [notice] are the same flow. */
    val errorText = MutableStateFlow("")
    val detailMessage: MutableStateFlow<String> get() = errorText
    val notice: MutableStateFlow<String> get() = errorText

    val isBusy = MutableStateFlow(false)
    val busy: MutableStateFlow<Boolean> get() = isBusy

    /** Form of the device to pair; [newClientState] and [clientState] are the same flow. */
    val newClient = MutableStateFlow(NewClientState())
    val newClientState: MutableStateFlow<NewClientState> get() = newClient
    val clientState: MutableStateFlow<NewClientState> get() = newClient

    /** The token typed on an employee device, before it is saved; the compiled setTokenText (ReferenceInvoker 22) names it [masterHostInput]. */
    val tokenText = MutableStateFlow("")
    val masterHostInput: MutableStateFlow<String> get() = tokenText

    val hasToken = MutableStateFlow(!tokenStore.getSyncToken().isNullOrBlank())

    val deviceSettings: StateFlow<DeviceSettingsEntity?> =
        deviceSettingsDao.observeDeviceSettings().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val storedPart = combine(
        syncClientDao.observeClients(),
        syncLogDao.observeLogs(),
        syncConflictDao.observeConflicts(),
        syncClientDao.observeActiveCount(),
        syncConflictDao.observeUnresolvedCount(),
    ) { clients, logs, conflicts, activeCount, openCount ->
        StoredPart(clients, logs, conflicts, activeCount ?: 0, openCount ?: 0)
    }

    private val localPart = combine(
        deviceSettings,
        combine(message, errorText, ::Pair),
        isBusy,
        newClient,
        hasToken,
    ) { settings, texts, busy, client, token ->
        LocalPart(settings, texts.first, texts.second, busy, client, token)
    }

    val uiState: StateFlow<SyncUiState> = combine(localPart, storedPart) { local, stored ->
        val settings = local.settings
        SyncUiState(
            role = settings?.role ?: UserRole.ADMIN,
            isMasterModeEnabled = settings?.isMasterModeEnabled ?: false,
            masterPort = settings?.masterPort ?: 8099,
            masterHostOverride = settings?.masterHostOverride.orEmpty(),
            hasToken = local.hasToken,
            autoSyncEnabled = settings?.autoSyncEnabled ?: false,
            syncOnlyInWifi = settings?.syncOnlyInWifi ?: true,
            lastUploadAt = syncState.lastUploadAt.takeIf { it > 0 },
            lastDownloadAt = syncState.lastDownloadAt.takeIf { it > 0 },
            clients = stored.clients,
            logs = stored.logs,
            conflicts = stored.conflicts,
            activeClientCount = stored.activeClientCount,
            openConflictCount = stored.openConflictCount,
            message = local.message,
            errorText = local.errorText,
            isBusy = local.isBusy,
            newClient = local.newClient,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyState())

    /** Changeable sync settings, under the names the setting actions use. */
    class SettingsUpdate(settings: DeviceSettingsEntity) {
        var isMasterDevice = settings.isMasterModeEnabled
        var masterPort = settings.masterPort
        var masterHostOverride = settings.masterHostOverride
        var autoSyncEnabled = settings.autoSyncEnabled
        var wifiOnlySync = settings.syncOnlyInWifi
    }

    /** Reads the settings row (or a new one), applies [change] and saves it. */
    suspend fun applySettingsUpdate(change: SettingsUpdate.() -> Unit) {
        val now = System.currentTimeMillis()
        val current = deviceSettingsDao.getDeviceSettings() ?: DeviceSettingsEntity(
            uuid = Ids.newUuid(),
            deviceId = deviceInfo.getDeviceId(),
            createdAt = now,
            updatedAt = now,
            originDeviceId = deviceInfo.getDeviceId(),
        )
        val update = SettingsUpdate(current).apply(change)
        deviceSettingsDao.insertDeviceSettings(
            current.copy(
                isMasterModeEnabled = update.isMasterDevice,
                masterPort = update.masterPort,
                masterHostOverride = update.masterHostOverride,
                autoSyncEnabled = update.autoSyncEnabled,
                syncOnlyInWifi = update.wifiOnlySync,
                updatedAt = now,
            )
        )
    }

    /** Re-reads the token state and plans or cancels the 30-minute background sync. */
    suspend fun refreshStatus() {
        hasToken.value = !tokenStore.getSyncToken().isNullOrBlank()
        val settings = deviceSettingsDao.getDeviceSettings()
        try {
            schedulePeriodicSync(
                context,
                enabled = settings?.autoSyncEnabled == true && hasToken.value,
                wifiOnly = settings?.syncOnlyInWifi ?: true,
            )
        } catch (e: IllegalStateException) {
            errorText.value = "Der automatische Abgleich konnte nicht eingeplant werden: ${e.message.orEmpty()}"
        }
    }

    /** Writes an entry into the sync log ("Protokoll"). */
    suspend fun reportStatus(
        entity: String,
        status: SyncStatus,
        message: String,
        recordCount: Int = 0,
        conflictCount: Int = 0,
    ) {
        val now = System.currentTimeMillis()
        syncLogDao.insert(
            SyncLogEntity(
                uuid = Ids.newUuid(),
                direction = SyncDirection.BOTH,
                status = status,
                entityName = entity,
                recordCount = recordCount,
                conflictCount = conflictCount,
                message = message,
                startedAt = now,
                finishedAt = now,
                updatedAt = now,
                originDeviceId = deviceInfo.getDeviceId(),
            )
        )
    }

    suspend fun recordStatus(entity: String, status: SyncStatus, message: String, affectedCount: Int = 0) =
        reportStatus(entity, status, message, affectedCount)

    fun setNewClientName(text: String) {
        newClient.value = newClient.value.copy(employeeName = text)
    }

    fun setNewClientPrefix(text: String) {
        newClient.value = newClient.value.copy(employeePrefix = text)
    }

    fun setNewClientDeviceName(text: String) {
        newClient.value = newClient.value.copy(deviceName = text)
    }

    /** Takes the role by its display name; an unknown name changes nothing. */
    fun setNewClientRole(displayName: String) {
        val role = UserRole.entries.firstOrNull { UserRole.displayName(it) == displayName } ?: return
        newClient.value = newClient.value.copy(role = role)
    }

    /** Pairs a device: creates the client and shows its token once. */
    fun createClient() {
        val form = newClient.value
        if (form.employeeName.isBlank() || form.employeePrefix.isBlank()) {
            errorText.value = "Bitte gib den Namen und das Kürzel des Mitarbeiters an."
            return
        }
        errorText.value = ""
        viewModelScope.launch { PairDeviceCoroutine(this@DeviceSyncViewModel, form.employeeName.trim(), form).run() }
    }

    /** Hides the token shown after pairing. */
    fun dismissToken() {
        newClient.value = newClient.value.copy(createdToken = "")
    }

    fun setClientBlocked(client: SyncClientEntity, blocked: Boolean) {
        viewModelScope.launch { SetClientBlockedAction(this@DeviceSyncViewModel, client, blocked) }
    }

    fun removeClient(client: SyncClientEntity) {
        viewModelScope.launch { RemoveClientCoroutine(this@DeviceSyncViewModel, client).run() }
    }

    /** Master-Modus ein/aus (the switch, after the notification permission was handled). */
    fun setPrivatePushEnabled(enabled: Boolean) {
        viewModelScope.launch { ToggleMasterModeAction(this@DeviceSyncViewModel, enabled) }
    }

    /** Answer to the notification permission request: the server starts either way. */
    fun setNotificationsAllowed(allowed: Boolean) {
        setPrivatePushEnabled(true)
    }

    fun setMasterHost(text: String) {
        viewModelScope.launch { SaveMasterHostAction(text, this@DeviceSyncViewModel) }
    }

    fun setAutoSyncEnabled(enabled: Boolean) {
        viewModelScope.launch { AutoSyncToggleUpdate(this@DeviceSyncViewModel, enabled) }
    }

    fun setSyncOnlyInWifi(wifiOnly: Boolean) {
        viewModelScope.launch { WifiOnlySyncToggleUpdate(this@DeviceSyncViewModel, wifiOnly) }
    }

    fun setTokenText(text: String) {
        tokenText.value = text.trim()
    }

    /** Stores the typed token of this employee device. */
    fun saveToken() {
        val token = tokenText.value.trim()
        if (token.isEmpty()) {
            errorText.value = "Bitte gib den Kopplungsschlüssel der Zentrale ein."
            return
        }
        tokenStore.setSyncToken(token)
        tokenText.value = ""
        errorText.value = ""
        message.value = "Der Kopplungsschlüssel wurde gespeichert."
        viewModelScope.launch { refreshStatus() }
    }

    /** Removes the stored token; the device no longer syncs. */
    fun clearToken() {
        tokenStore.setSyncToken("")
        message.value = "Der Kopplungsschlüssel wurde entfernt."
        viewModelScope.launch { refreshStatus() }
    }

    /** "Jetzt synchronisieren": queues one sync run (SyncWorker), in Wi-Fi only if so set. */
    fun syncNow() {
        if (tokenStore.getSyncToken().isNullOrBlank()) {
            errorText.value = "Bitte zuerst den Kopplungsschlüssel der Zentrale speichern."
            return
        }
        errorText.value = ""
        try {
            scheduleSyncWork(context, deviceSettings.value?.syncOnlyInWifi ?: true)
            message.value = "Der Abgleich mit der Zentrale wurde gestartet."
        } catch (e: IllegalStateException) {
            errorText.value = "Der Abgleich konnte nicht gestartet werden: ${e.message.orEmpty()}"
        }
    }

    private fun emptyState() = SyncUiState(
        UserRole.ADMIN, false, 8099, "", hasToken.value, false, true, null, null,
        emptyList(), emptyList(), emptyList(), 0, 0, "", "", false, NewClientState(),
    )
}
