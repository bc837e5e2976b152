package app.backup

import app.errors.ErrorMessages
import app.database.dao.BackupLogDao
import app.database.dao.DeviceSettingsDao
import app.security.DeviceStore
import backup.BackupManager
import backup.BackupOutcome
import backup.BackupRestoreService
import backup.MediaBackupFilter
import de.norvoto.pro.core.database.entity.BackupLogEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.BackupStatus
import de.norvoto.pro.core.database.model.BackupType
import de.norvoto.pro.core.database.model.Ids
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import webdav.WebDavConfiguration

class BackupViewModel(
    private val backupManager: BackupManager,
    private val backupCenter: BackupRestoreService,
    private val backupLogDao: BackupLogDao,
    private val deviceSettingsDao: DeviceSettingsDao,
    private val deviceIdentity: DeviceStore,
) : ViewModel() {
    /**
     * Every field starts empty or off; the WebDAV values are placeholders until loadWebDavSettings
     * replaces them.
     */
    private val _state = MutableStateFlow(
        BackupUiState(
            logs = emptyList(),
            backups = emptyList(),
            lastSuccessAt = null,
            daysSinceLastBackup = null,
            message = "",
            isBusy = false,
            reminderEnabled = true,
            reminderDays = 7,
            mailRecipient = "",
            mailAttachMedia = false,
            mediaFromText = "",
            mediaToText = "",
            mediaOrderNumber = "",
            mediaType = null,
            mediaSelection = null,
            webDav = WebDavConfiguration(false, "", "", "FieldServicePro", false, emptyList()),
            webDavPasswordInput = "",
            webDavFiles = emptyList(),
            webDavMessage = "",
            restorePlan = null,
            restoreSourceName = "",
            restoreUri = null,
            pendingShareFile = null,
        )
    )

    val state: StateFlow<BackupUiState> = _state.asStateFlow()

    /**
     * Null until the first updateSettings call; after that it is reused so later updates skip the
     * database read.
     */
    private var settings: DeviceSettingsEntity? = null

    init {
        viewModelScope.launch { loadLogs() }
        // A failed WebDAV load is swallowed, so the state keeps the placeholder configuration. It
        // runs in its own coroutine so it cannot block loading the logs.
        viewModelScope.launch { runCatching { loadWebDavSettings() } }
    }

    private suspend fun loadLogs() {
        val backups = withContext(Dispatchers.IO) { backupLogDao.getBackupLogsNewest() }
        _state.update { it.copy(backups = backups) }
    }

    private suspend fun loadWebDavSettings() {
        val config = backupCenter.loadWebDavState()
        _state.update { it.copy(webDav = config) }
    }

    fun runBackup(type: BackupType, action: suspend () -> BackupOutcome) {
        viewModelScope.launch {
            // Clears the previous message so an old result is not shown while the new backup runs.
            _state.update { it.copy(isBusy = true, message = "") }
            val outcome = runBackupCatching(action)
            // On success a fixed text replaces the outcome's message; on failure the outcome's own
            // message is shown.
            val message = if (outcome.success) "Backup erfolgreich erstellt." else outcome.message
            _state.update { it.copy(isBusy = false, message = message) }
            loadLogs()
            // An empty target makes the log fall back to the outcome's targetDescription.
            saveBackupLog(type, outcome, "")
        }
    }

    // Uses the cached settings, else the stored ones, else fresh defaults for this device.
    private suspend fun updateSettings(update: (DeviceSettingsEntity) -> DeviceSettingsEntity): DeviceSettingsEntity {
        val now = System.currentTimeMillis()
        val current = settings ?: deviceSettingsDao.getDeviceSettings()
            ?: DeviceSettingsEntity(
                id = Ids.newUuid(),
                workspaceId = deviceIdentity.getDeviceId(),
                deviceName = deviceIdentity.getDeviceName(),
                createdAtEpochMillis = now,
                updatedAtEpochMillis = now,
                createdByDeviceId = deviceIdentity.getDeviceId(),
            )
        // The timestamp is always forced to now, even if the update lambda set its own value.
        val updated = update(current).copy(updatedAtEpochMillis = now)
        deviceSettingsDao.insertDeviceSettings(updated)
        settings = updated
        return updated
    }

    private fun buildFilter(): MediaBackupFilter {
        val currentState = _state.value
        return MediaBackupFilter(
            fromDate = MediaBackupFilter.parse(currentState.mediaFromText),
            toDate = MediaBackupFilter.parse(currentState.mediaToText),
            mediaOrderNumber = currentState.mediaOrderNumber.trim().takeIf { it.isNotBlank() },
            mediaType = currentState.mediaType,
        )
    }

    /**
     * Any Exception becomes a failed outcome, so runBackup always resets isBusy. A null error
     * message becomes empty before the hint is appended.
     */
    private suspend fun runBackupCatching(action: suspend () -> BackupOutcome): BackupOutcome =
        try {
            action()
        } catch (error: Exception) {
            BackupOutcome(
                success = false,
                message = ErrorMessages.withHint(error.message.orEmpty(), "Prüfe, ob auf dem Gerät genug Platz ist, und wiederhole den Vorgang"),
            )
        }

    private suspend fun saveBackupLog(type: BackupType, outcome: BackupOutcome, target: String) {
        val file = outcome.file
        // The hash is computed off the main thread, and only when the outcome has a file;
        // otherwise checksum stays null.
        val checksum = withContext(Dispatchers.IO) { file?.let(backupManager::sha256) }
        val now = System.currentTimeMillis()
        val log = BackupLogEntity(
            id = Ids.newUuid(),
            backupType = type,
            targetPathOrIdentifier = target.ifBlank { outcome.targetDescription },
            fileName = file?.name.orEmpty(),
            fileSizeBytes = outcome.sizeBytes,
            checksum = checksum,
            status = if (outcome.success) BackupStatus.SUCCESS else BackupStatus.FAILED,
            errorMessage = outcome.message,
            durationMillis = outcome.durationMillis,
            createdAtEpochMillis = now,
            updatedAtEpochMillis = now,
            createdByDeviceId = deviceIdentity.getDeviceId(),
        )
        backupLogDao.insert(log)
    }

    companion object {
    }
}
