/*
 * Runs the backup screen: it keeps a single state flow, starts backups, restores, media archives
 * and WebDAV transfers, and stores the reminder and mail settings. Most backup actions go through
 * runBackup, which sets the busy flag, turns exceptions into a failed outcome, shows the message,
 * writes a log entry and then reloads the logs. Setting changes update the state at once and then
 * save through updateSettings, which also caches the saved entity in settings. Several helper
 * actions receive this view model and read or change the state through mutableState.
 */
package app.backup

import app.errors.ErrorMessages
import app.database.dao.BackupLogDao
import app.database.dao.DeviceSettingsDao
import app.security.DeviceStore
import backup.BackupManager
import backup.BackupOutcome
import backup.BackupRestoreService
import backup.BackupFile
import backup.MailBackupSender
import backup.MediaBackupFilter
import backup.WalCheckpointBackup
import backup.WebDavBackupUploader
import backup.WebDavUploadCoroutine
import backup.restoreBackupFile
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import de.norvoto.pro.core.database.model.MediaType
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
import java.util.concurrent.TimeUnit

class BackupViewModel(
    val backupManager: BackupManager,
    val backupCenter: BackupRestoreService,
    val backupLogDao: BackupLogDao,
    val deviceSettingsDao: DeviceSettingsDao,
    private val deviceIdentity: DeviceStore,
) : ViewModel() {
    /**
     * The reminder starts switched on with a 7-day interval until stored settings are loaded.
     * Flags are false, texts are empty and the optional values are null.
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

    /** The same state flow, for the actions of this screen that change it. */
    @JvmField
    val mutableState: MutableStateFlow<BackupUiState> = _state

    /**
     * Caches the last settings written by updateSettings. Null means nothing has been written yet,
     * and the next update then reads from the DAO.
     */
    var settings: DeviceSettingsEntity? = null

    /**
     * These three loads run as separate coroutines with no fixed order. Only the WebDAV load and
     * the settings load are wrapped in runCatching.
     */
    init {
        viewModelScope.launch { loadLogs() }
        viewModelScope.launch { runCatching { loadWebDavSettings() } }
        viewModelScope.launch { runCatching { BackupSettingsUpdate(this@BackupViewModel)() } }
    }

    /**
     * Reads the backup files on the IO dispatcher, then the latest successful log entry and all
     * logs. It publishes them in one update, so the list and the reminder age change together.
     */
    suspend fun loadLogs() {
        val backups = withContext(Dispatchers.IO) { BackupListLoader(this@BackupViewModel).run() }
        // The reminder compares the age of the last good backup with its interval.
        val lastSuccessAt = backupLogDao.getLatestSuccessfulBackup()?.createdAt
        // The age in whole days is truncated: a backup made 10 days and 5 hours ago gives 10. With
        // no successful backup the age stays null.
        val ageDays = lastSuccessAt?.let { TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it).toInt() }
        val logs = backupLogDao.getBackupLogsNewest()
        _state.update { it.copy(logs = logs, backups = backups, lastSuccessAt = lastSuccessAt, daysSinceLastBackup = ageDays) }
    }

    suspend fun loadWebDavSettings() {
        val config = backupCenter.loadWebDavState()
        _state.update { it.copy(webDav = config) }
    }

    /**
     * Steps run in order: busy on, action, busy off with a message, log written, logs reloaded.
     * Because the log is written before the reload, the new entry appears in the list.
     */
    fun runBackup(type: BackupType, action: suspend () -> BackupOutcome) {
        viewModelScope.launch {
            _state.update { it.copy(isBusy = true, message = "") }
            val outcome = runBackupCatching(action)
            val message = if (outcome.success) "Backup erfolgreich erstellt." else outcome.message
            _state.update { it.copy(isBusy = false, message = message) }
            // An empty target makes saveBackupLog fall back to the outcome's own target
            // description.
            saveBackupLog(type, outcome, "")
            loadLogs()
        }
    }

    // Uses the cached settings, else the stored ones, else fresh defaults for this device.
    private suspend fun updateSettings(update: (DeviceSettingsEntity) -> DeviceSettingsEntity): DeviceSettingsEntity {
        // The same timestamp is used for createdAt and updatedAt of new defaults. On existing
        // settings it only replaces updatedAt.
        val now = System.currentTimeMillis()
        val current = settings ?: deviceSettingsDao.getDeviceSettings()
            ?: DeviceSettingsEntity(
                uuid = Ids.newUuid(),
                deviceId = deviceIdentity.getDeviceId(),
                deviceName = deviceIdentity.getDeviceName(),
                createdAt = now,
                updatedAt = now,
                originDeviceId = deviceIdentity.getDeviceId(),
            )
        val updated = update(current).copy(updatedAt = now)
        // The DAO write comes before the cache assignment, so settings holds the entity only once
        // it has been stored.
        deviceSettingsDao.insertDeviceSettings(updated)
        settings = updated
        return updated
    }

    /**
     * Reads the current state once. A blank order number becomes null, and a trimmed one is kept,
     * so " 42 " gives "42".
     */
    fun buildFilter(): MediaBackupFilter {
        val currentState = _state.value
        return MediaBackupFilter(
            from = MediaBackupFilter.parse(currentState.mediaFromText),
            to = MediaBackupFilter.parse(currentState.mediaToText),
            orderNumber = currentState.mediaOrderNumber.trim().takeIf { it.isNotBlank() },
            mediaType = currentState.mediaType,
        )
    }

    /**
     * Any Exception thrown by the action becomes a failed outcome. Its message is the exception
     * text plus a hint about free storage, so runBackup always gets an outcome to show and log.
     */
    suspend fun runBackupCatching(action: suspend () -> BackupOutcome): BackupOutcome =
        try {
            action()
        } catch (error: Exception) {
            BackupOutcome(
                success = false,
                message = ErrorMessages.withHint(error.message.orEmpty(), "Prüfe, ob auf dem Gerät genug Platz ist, und wiederhole den Vorgang"),
            )
        }

    /**
     * Writes one log row for each outcome, successful or not.
     */
    suspend fun saveBackupLog(type: BackupType, outcome: BackupOutcome, target: String) {
        val file = outcome.file
        // The SHA-256 checksum is computed on the IO dispatcher, and only when the outcome carries
        // a file. Without a file, both the checksum and the file name are stored as empty strings.
        val checksum = withContext(Dispatchers.IO) { file?.let { BackupManager.sha256(it) } }
        val now = System.currentTimeMillis()
        val log = BackupLogEntity(
            uuid = Ids.newUuid(),
            backupType = type,
            targetDescription = target.ifBlank { outcome.targetDescription },
            fileName = file?.name.orEmpty(),
            sizeBytes = outcome.sizeBytes,
            checksum = checksum.orEmpty(),
            status = if (outcome.success) BackupStatus.SUCCESS else BackupStatus.FAILED,
            message = outcome.message,
            durationMs = outcome.durationMs,
            createdAt = now,
            updatedAt = now,
            originDeviceId = deviceIdentity.getDeviceId(),
        )
        backupLogDao.insert(log)
    }

    // --- Datensicherung (JSON und Datenbankdatei) ---

    fun createJsonBackup() = runBackup(BackupType.DATABASE) { RepositoryCallAction(this)() }

    /** Kopiert die Datenbankdatei in den Sicherungsordner. */
    fun createDatabaseBackup() = runBackup(BackupType.DATABASE) {
        // The cast assumes the checkpoint backup returns a BackupOutcome.
        withContext(Dispatchers.IO) { WalCheckpointBackup(backupManager, null).invokeSuspend(Unit) as BackupOutcome }
    }

    /** Schreibt die Text-Sicherung in die gewählte Datei; `null` heißt abgebrochen. */
    fun onJsonPicked(uri: Uri?) {
        if (uri != null) runBackup(BackupType.DATABASE) { ReadBackupAction(this, uri)() }
    }

    fun sendBackupByMail() = runBackup(BackupType.DATABASE) { MailBackupSender(backupCenter, _state.value.mailAttachMedia).run() }

    // --- Sicherungsliste ---

    fun restoreBackup(backup: BackupFile) {
        // The restore is run with the backup's own type. BackupRestorer's run is passed as the
        // action for BackupRestoreFlow.
        viewModelScope.launch { BackupRestoreFlow(this@BackupViewModel, backup.type, BackupRestorer(backup, this@BackupViewModel)::run).run() }
    }

    /**
     * Only stores the file. The screen reads pendingShareFile, and clearPendingShare or
     * onShareDone resets it to null.
     */
    fun shareBackup(backup: BackupFile) = _state.update { it.copy(pendingShareFile = backup.file) }

    fun deleteBackup(backup: BackupFile) {
        viewModelScope.launch { DeleteBackupFileAction(this@BackupViewModel, backup)() }
    }

    fun previewBackup(backup: BackupFile) {
        viewModelScope.launch { LoadBackupFileAction(this@BackupViewModel, backup)() }
    }

    fun clearPendingShare() = _state.update { it.copy(pendingShareFile = null) }

    fun onShareDone() = clearPendingShare()

    // --- Wiederherstellen aus einer gewählten Datei ---

    /** Liest die gewählte Datei und zeigt die Vorschau; `null` heißt abgebrochen. */
    fun onRestorePicked(uri: Uri?, context: Context) {
        if (uri == null) return
        // The display name of the document, else the last path segment, else "Sicherung".
        val fileName = runCatching {
            // The query runs inside runCatching on the calling thread. An exception, a missing
            // column (index -1) or an empty cursor all give null, and an empty result then falls
            // back to the path segment.
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        }.getOrNull().orEmpty().ifBlank { uri.lastPathSegment ?: "Sicherung" }
        viewModelScope.launch { ImportTextBackupAction(this@BackupViewModel, uri, fileName)() }
    }

    fun restoreFromUri(uri: Uri) {
        // Unlike onRestorePicked, this takes a non-null Uri and does not look up a display name.
        viewModelScope.launch { UriRestoreFlow(this@BackupViewModel, uri).run() }
    }

    /**
     * Clears all three restore fields together, so no preview stays without its source.
     */
    fun clearRestorePlan() = _state.update { it.copy(restorePlan = null, restoreSourceName = "", restoreUri = null) }

    // --- Medien-Archiv ---

    fun setMediaFrom(text: String) = _state.update { it.copy(mediaFromText = text) }

    fun setMediaTo(text: String) = _state.update { it.copy(mediaToText = text) }

    fun setMediaOrderNumber(text: String) = _state.update { it.copy(mediaOrderNumber = text) }

    fun setMediaType(type: MediaType?) = _state.update { it.copy(mediaType = type) }

    fun previewMediaSelection() {
        viewModelScope.launch { LoadMediaBackupAction(this@BackupViewModel)() }
    }

    /** Das Medien-Archiv in den Sicherungsordner. */
    fun createMediaArchive() = runBackup(BackupType.MEDIA) { ExportSettingsAction(this)() }

    /** Das Medien-Archiv in die gewählte Datei; `null` heißt abgebrochen. */
    fun onZipPicked(uri: Uri?) {
        // Does nothing for a null Uri. Otherwise the run is logged as a media backup.
        if (uri != null) runBackup(BackupType.MEDIA) { ImportSettingsAction(this, uri)() }
    }

    /** Erstellt das Medien-Archiv und gibt es zum Teilen frei. */
    fun shareMediaArchive() = runBackup(BackupType.MEDIA) {
        // The file is offered for sharing only when the result succeeded. A failed run leaves
        // pendingShareFile unchanged.
        ExportSettingsAction(this)().also { result ->
            if (result.success) _state.update { it.copy(pendingShareFile = result.file) }
        }
    }

    /**
     * The filter is built when the action runs, so it uses the media inputs in the state at that
     * moment.
     */
    fun uploadMediaToWebDav() = runBackup(BackupType.MEDIA) { WebDavUploadCoroutine(backupCenter, buildFilter())() }

    // --- WebDAV ---

    fun setWebDavEnabled(enabled: Boolean) = _state.update { it.copy(webDav = it.webDav.copy(enabled = enabled)) }

    /**
     * These setters only change the state. Nothing is stored until saveWebDavSettings runs.
     */
    fun setWebDavUrl(text: String) = _state.update { it.copy(webDav = it.webDav.copy(url = text)) }

    fun setWebDavUserName(text: String) = _state.update { it.copy(webDav = it.webDav.copy(userName = text)) }

    fun setWebDavFolder(text: String) = _state.update { it.copy(webDav = it.webDav.copy(folder = text)) }

    /**
     * The password is kept in a separate input field, not in the webDav configuration copy.
     */
    fun setWebDavPassword(text: String) = _state.update { it.copy(webDavPasswordInput = text) }

    fun saveWebDavSettings() {
        viewModelScope.launch { WebDavSettingsSaver(this@BackupViewModel).run() }
    }

    /** Listet den Zielordner auf; das prüft zugleich Adresse und Zugang. */
    fun listWebDavFiles() {
        viewModelScope.launch { LoadBackupStatusAction(this@BackupViewModel)() }
    }

    fun uploadJsonToWebDav() = runBackup(BackupType.DATABASE) { WebDavBackupUploader(backupCenter).run() }

    /** Lädt die Sicherung vom Server und spielt sie zurück. */
    fun restoreWebDavFile(fileName: String) {
        viewModelScope.launch {
            // The download is done inside the restore flow, so a failed download is reported like
            // a failed restore.
            BackupRestoreFlow(this@BackupViewModel, BackupType.DATABASE) {
                val download = ShareBackupAction(this@BackupViewModel, fileName)()
                val file = download.file
                // A failed download, or one without a file, is returned unchanged as the outcome.
                // Only a downloaded file is restored, on the IO dispatcher.
                if (!download.success || file == null) download else withContext(Dispatchers.IO) { backupCenter.restoreBackupFile(file) }
            }.run()
        }
    }

    // --- Erinnerung und E-Mail-Einstellungen ---

    fun setReminderEnabled(enabled: Boolean) {
        // The state changes right away, and the stored settings follow in a launched coroutine.
        _state.update { it.copy(reminderEnabled = enabled) }
        viewModelScope.launch { updateSettings { it.copy(backupReminderEnabled = enabled) } }
    }

    /** Speichert das Intervall, auf 1 bis 365 Tage begrenzt. */
    fun setReminderDays(days: Int) {
        // For example, 0 becomes 1 and 400 becomes 365. The same clamped value goes to both the
        // state and the stored settings.
        val value = days.coerceIn(1, 365)
        _state.update { it.copy(reminderDays = value) }
        viewModelScope.launch { updateSettings { it.copy(backupReminderDays = value) } }
    }

    fun setMailRecipient(text: String) {
        _state.update { it.copy(mailRecipient = text) }
        // The state keeps the text exactly as typed, while the stored recipient is trimmed.
        viewModelScope.launch { updateSettings { it.copy(backupMailRecipient = text.trim()) } }
    }

    fun setMailAttachMedia(enabled: Boolean) {
        _state.update { it.copy(mailAttachMedia = enabled) }
        // This flag is also read by sendBackupByMail when the mail is built.
        viewModelScope.launch { updateSettings { it.copy(backupMailAttachMedia = enabled) } }
    }

    companion object {
    }
}
