/*
 * Coordinates backup and restore work. It restores a database snapshot only after a safety backup
 * succeeds. It stores and loads WebDAV settings with a keystore-encrypted password, and builds
 * BackupResult values for success and failure. Every WebDAV method reads the device settings entry
 * returned by getDeviceSettings; saving writes that entry and then reads it back. Text, media and
 * snapshot work is handed to helper classes that receive this service and use its public
 * dependencies.
 */
package backup

import android.content.Context
import android.net.Uri
import app.database.dao.SmtpConfigDao
import app.database.dao.DeviceSettingsDao
import app.mail2.MailSender
import app.security.DeviceStore
import app.security.KeystoreCipher
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.storage.FileStorage
import webdav.WebDavClient
import webdav.WebDavConfiguration
import webdav.WebDavResult
import webdav.WebDavSettings
import java.io.BufferedReader
import java.io.File
import java.util.UUID

/**
 * The dependencies are public properties so that helper classes such as WebDavUploadCoroutine can
 * reach them, for example service.webDavClient.
 */
class BackupRestoreService(
    val context: Context,
    @JvmField val jsonBackupService: JsonBackupService,
    val mediaBackupService: BackupDaos,
    val backupManager: BackupManager,
    val fileStorage: FileStorage,
    val deviceSettingsDao: DeviceSettingsDao,
    val smtpConfigDao: SmtpConfigDao,
    val smtpMailer: MailSender,
    val cryptoManager: KeystoreCipher,
    val deviceIdentity: DeviceStore,
    val webDavClient: WebDavClient,
) {
    suspend fun restoreBackup(target: DatabaseSnapshot, startedAt: Long): BackupResult {
        // Vor dem Wiederherstellen wird der aktuelle Stand gesichert; schlägt das fehl, wird abgebrochen.
        val preBackup = withContext(Dispatchers.IO) { WalCheckpointBackup(backupManager, null).invokeSuspend(Unit) as BackupOutcome }
        if (!preBackup.success) {
            // The message of the failed safety backup is appended to the fixed text, so the caller
            // sees why the backup was refused.
            return failWithStorage("Vor dem Wiederherstellen muss der aktuelle Stand gesichert werden. ${preBackup.message}", startedAt)
        }

        val plan = jsonBackupService.planRestore(target)
        // An empty plan stops here, before DatabaseRestorer runs, so the database is not touched
        // when nothing could be restored.
        if (!plan.canRestore) {
            return failWithStorage("Diese Sicherung enthält keine Datensätze, die zurückgespielt werden können.", startedAt)
        }

        val report = withContext(Dispatchers.IO) { DatabaseRestorer(jsonBackupService, target, null).invokeSuspend(Unit) as RestoreReport }
        // Skipped tables do not make the result fail. For example, 5 rows, 3 tables and 2 skipped
        // give "5 Datensätze in 3 Tabellen wiederhergestellt. 2 Tabelle(n) wurden übersprungen."
        val message = buildString {
            val rowsText = if (report.restoredRows == 1) "1 Datensatz" else "${report.restoredRows} Datensätze"
            append("$rowsText in ${report.restoredTables} Tabellen wiederhergestellt")
            if (report.skippedTables.isNotEmpty()) {
                append(". ${report.skippedTables.size} Tabelle(n) wurden übersprungen.")
            }
        }
        return BackupResult(
            success = true,
            message = message,
            durationMs = System.currentTimeMillis() - startedAt,
            targetDescription = BackupStorage.DEVICE_STORAGE.describeTarget(""),
        )
    }

    /**
     * Only the first validation message is returned. A valid config leads to a directory listing,
     * which is also what loadWebDavFiles returns.
     */
    suspend fun uploadLatest(): WebDavResult {
        val config = loadWebDavConfig()
        val validationMessages = config.validate()
        if (validationMessages.isNotEmpty()) {
            return WebDavResult.failure(validationMessages.first())
        }
        return webDavClient.listDirectory(config)
    }

    suspend fun saveWebDavSettings(
        url: String,
        userName: String,
        password: String,
        folder: String,
        enabled: Boolean,
    ): WebDavConfiguration {
        val now = System.currentTimeMillis()
        // When no settings exist yet, a new entry is built from the device identity. Its createdAt
        // and updatedAt both use the same now.
        val existingSettings = deviceSettingsDao.getDeviceSettings() ?: DeviceSettingsEntity(
            uuid = UUID.randomUUID().toString(),
            deviceId = deviceIdentity.getDeviceId(),
            deviceName = deviceIdentity.getDeviceName(),
            createdAt = now,
            updatedAt = now,
            originDeviceId = deviceIdentity.getDeviceId(),
        )

        // A blank password keeps the previously encrypted one. A saved password therefore cannot
        // be cleared through this method.
        val encryptedPassword = if (password.isNotBlank()) {
            cryptoManager.encrypt(password, WEBDAV_PASSWORD_ALIAS)
        } else {
            existingSettings.webDavEncryptedPassword
        }

        deviceSettingsDao.insertDeviceSettings(
            existingSettings.copy(
                isWebDavEnabled = enabled,
                webDavUrl = url.trim(),
                webDavUserName = userName.trim(),
                webDavEncryptedPassword = encryptedPassword,
                webDavFolder = folder.trim().ifBlank { DEFAULT_WEBDAV_FOLDER },
                updatedAt = now,
            ),
        )

        // Reading back after the insert returns the stored state, with the password masked,
        // instead of the raw input.
        return loadWebDavState()
    }

    suspend fun loadWebDavState(): WebDavConfiguration {
        val settings = deviceSettingsDao.getDeviceSettings()
        val hasStoredPassword = !settings?.webDavEncryptedPassword.isNullOrBlank()
        val url = settings?.webDavUrl.orEmpty()
        val userName = settings?.webDavUserName.orEmpty()
        // A missing entry, a null folder and a blank folder all resolve to DEFAULT_WEBDAV_FOLDER.
        val folder = settings?.webDavFolder?.ifBlank { DEFAULT_WEBDAV_FOLDER } ?: DEFAULT_WEBDAV_FOLDER

        // The stored password is not decrypted here. A fixed masked string is used, so validation
        // sees a non-empty password whenever one is stored.
        val webDavSettings = WebDavSettings(
            url = url,
            userName = userName,
            password = if (hasStoredPassword) "••••••••" else "",
            folder = folder,
        )

        // Bei gespeichertem Passwort entfallen die Hinweise zum Passwort.
        val validationMessages = if (hasStoredPassword) {
            webDavSettings.validate().filterNot { it.contains("Passwort") }
        } else {
            webDavSettings.validate()
        }

        return WebDavConfiguration(
            enabled = settings?.isWebDavEnabled == true,
            url = url,
            userName = userName,
            folder = folder,
            passwordSet = hasStoredPassword,
            problems = validationMessages,
        )
    }

    suspend fun loadWebDavConfig(): WebDavSettings {
        val settings = deviceSettingsDao.getDeviceSettings()
        // Decryption runs only for a non-blank stored value. Otherwise the password is empty, and
        // validate can then report it.
        val password = settings?.webDavEncryptedPassword
            ?.takeIf { it.isNotBlank() }
            ?.let { cryptoManager.decrypt(it, WEBDAV_PASSWORD_ALIAS) }
            .orEmpty()
        return WebDavSettings(
            url = settings?.webDavUrl.orEmpty(),
            userName = settings?.webDavUserName.orEmpty(),
            password = password,
            folder = settings?.webDavFolder?.ifBlank { DEFAULT_WEBDAV_FOLDER } ?: DEFAULT_WEBDAV_FOLDER,
        )
    }

    /**
     * This defaults to device storage. The WebDAV callers pass BackupStorage.WEBDAV explicitly.
     */
    fun failWithStorage(
        message: String,
        startedAt: Long,
        storage: BackupStorage = BackupStorage.DEVICE_STORAGE,
    ): BackupResult = createFailure(message, startedAt, storage)

    fun readUriText(uri: Uri): String? {
        // Any exception while opening or reading yields null. A null stream from the resolver also
        // yields null. The use call closes the reader.
        return runCatching {
            context.contentResolver.openInputStream(uri)?.bufferedReader(Charsets.UTF_8)?.use(BufferedReader::readText)
        }.getOrNull()
    }

    fun createFailure(
        message: String,
        startedAt: Long,
        storage: BackupStorage,
        backupFile: File? = null,
    ): BackupResult = BackupResult(
        success = false,
        message = message,
        file = backupFile,
        durationMs = System.currentTimeMillis() - startedAt,
        targetDescription = storage.describeTarget(""),
    )

    /** Schreibt die Text-Sicherung in den Sicherungsordner. */
    suspend fun createTextBackup(): BackupResult = TextBackupCreator(this).create()

    /** Schreibt die Text-Sicherung in die gewählte Datei. */
    suspend fun writeTextBackupToUri(uri: Uri): BackupResult = TextBackupUriWriter(this, uri).write()

    /** Liest die gewählte Sicherungsdatei und liefert die Vorschau, oder `null`, wenn sie nicht lesbar ist. */
    suspend fun readBackupFromUri(uri: Uri): RestorePlan? =
        ReadSnapshotContinuation(this, uri, null).invokeSuspend(Unit) as RestorePlan?

    /** Schreibt das Medien-Archiv für den Filter in den Sicherungsordner. */
    suspend fun exportToFolder(filter: BackupRequest): BackupResult = MediaArchiveCreator(this, filter).create()

    /** Schreibt das Medien-Archiv für den Filter in die gewählte Datei. */
    suspend fun importFromFolder(uri: Uri, filter: BackupRequest): BackupResult = writeArchiveToUri(uri, filter)

    /** Die Dateien im WebDAV-Zielordner. */
    suspend fun loadWebDavFiles(): WebDavResult = uploadLatest()

    suspend fun downloadFromWebDav(fileName: String): BackupResult = downloadWebDav(fileName)

    companion object {
        // This folder name is used whenever the configured folder is blank, both when saving and
        // when loading.
        private const val DEFAULT_WEBDAV_FOLDER = "FieldServicePro"
        // The same alias must be used by encrypt in saveWebDavSettings and by decrypt in
        // loadWebDavConfig.
        private const val WEBDAV_PASSWORD_ALIAS = "fieldservice_pro_webdav_key"

        val BackupRequest.backupLabel: String
            get() = when {
                !orderNumber.isNullOrBlank() -> "Auftrag-$orderNumber"
                from != null && to != null -> "Zeitraum-$from-bis-$to"
                mediaType != null -> mediaType.label
                else -> ""
            }
    }
}
