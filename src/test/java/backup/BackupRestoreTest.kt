package backup

import android.content.Context
import android.os.Looper
import app.backup.BackupRestorer
import app.backup.BackupViewModel
import androidx.room.Room
import app.converters.AppMigrations
import app.mail2.MailSender
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.CustomerEntity
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.BackupType
import de.norvoto.pro.core.database.model.MediaType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreProvider
import standin.WebDavServer
import webdav.WebDavClient
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipFile

/** JSON and .db backup and restore, and WebDAV, through the classes BackupViewModel uses. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var service: BackupRestoreService
    private lateinit var viewModel: BackupViewModel
    private var server: WebDavServer? = null

    @Before
    fun open() {
        AndroidKeyStoreProvider.install()
        db = Room.databaseBuilder(context, AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        val storage = FileStorage(context)
        val device = DeviceStore(context)
        val cipher = KeystoreCipher()
        service = BackupRestoreService(
            context, JsonBackupService(db, device), BackupDaos(db.getMediaAttachmentDao(), db.getOrderDao()),
            BackupManager(db, storage), storage, db.getDeviceSettingsDao(), db.getSmtpConfigDao(), MailSender(cipher),
            cipher, device, WebDavClient(),
        )
        viewModel = BackupViewModel(service.backupManager, service, db.getBackupLogDao(), db.getDeviceSettingsDao(), device)
        runBlocking { db.getCustomerDao().upsert(customer("Müller GmbH")) }
    }

    @After
    fun close() {
        server?.stop()
        db.close()
    }

    private fun customer(name: String) = CustomerEntity(uuid = "c1", name = name, createdAt = 1L, updatedAt = 1L, originDeviceId = "dev")

    /** A JSON backup restored the way the backup list does it. */
    private suspend fun restoreJson(file: File) =
        BackupRestorer(BackupFile(file, BackupType.DATABASE, BackupKind.JSON, file.lastModified()), viewModel).run()

    /** Runs a screen action of the ViewModel on the main looper until it is done; returns its message. */
    private fun BackupViewModel.perform(action: BackupViewModel.() -> Unit): String {
        action()
        val end = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (state.value.isBusy && System.currentTimeMillis() < end)
        return state.value.message
    }

    private fun customerName(): String? = runBlocking { db.getCustomerDao().findById("c1")?.name }

    @Test
    fun jsonBackupIsRestoredAfterAChange() = runBlocking {
        val backup = service.createTextBackup()
        assertTrue(backup.message, backup.success)
        db.getCustomerDao().upsert(customer("Geändert"))
        assertEquals("Geändert", customerName())

        val restored = restoreJson(backup.file!!)
        assertTrue(restored.message, restored.success)
        assertEquals("Müller GmbH", customerName())
        // The safety copy of the database was written before the restore.
        assertTrue(service.fileStorage.backupDirectory().listFiles()!!.any { it.name.endsWith(".db") })
    }

    @Test
    fun databaseBackupIsRestoredAfterAChange() = runBlocking {
        val backup = WalCheckpointBackup(service.backupManager, null).invokeSuspend(Unit) as BackupOutcome
        assertTrue(backup.message, backup.success)
        db.getCustomerDao().upsert(customer("Geändert"))

        val restored = restoreBackup(backup.file!!, service.backupManager)
        assertTrue(restored.message, restored.success)
        assertEquals("Müller GmbH", customerName())
    }

    @Test
    fun mediaArchiveHoldsTheChosenPhotos() = runBlocking {
        val photo = File(context.filesDir, "foto1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val other = File(context.filesDir, "foto2.jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "A-2024-001", customerId = "c1", title = "Heizung", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        db.getMediaAttachmentDao().upsert(MediaAttachmentEntity(uuid = "m1", orderId = "o1", localPath = photo.path, fileName = "foto1.jpg", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))
        db.getMediaAttachmentDao().upsert(MediaAttachmentEntity(uuid = "m2", localPath = other.path, fileName = "foto2.jpg", createdAt = 1L, updatedAt = 1L, originDeviceId = "dev"))

        val result = service.exportToFolder(MediaBackupFilter(null, null, "A-2024-001", MediaType.PHOTO))
        assertTrue(result.message, result.success)
        val names = ZipFile(result.file!!).use { zip -> zip.entries().toList().map { it.name } }
        assertEquals(listOf("A-2024-001/foto1.jpg"), names)
    }

    @Test
    fun formatVersionTwoIsRefused() = runBlocking {
        val file = File(service.fileStorage.backupDirectory(), "neu.json")
        file.writeText("{\"app\":\"FieldService Pro\",\"formatVersion\":2,\"tables\":{\"customers\":[]}}")
        val result = restoreJson(file)
        assertFalse(result.success)
        assertEquals(
            "Die Sicherung hat die Formatversion 2. Diese App kann nur die Version 1 lesen. Bitte die App aktualisieren.",
            result.message,
        )
        assertEquals("Müller GmbH", customerName())
    }

    @Test
    fun webDavUploadListDownloadAndRestore() {
        val root = Files.createTempDirectory("webdav").toFile()
        val dav = WebDavServer(root, "monteur", "geheim").start().also { server = it }
        val saved = runBlocking { service.saveWebDavSettings(dav.url, "monteur", "geheim", "FieldServicePro/Sicherungen", true) }
        assertTrue(saved.problems.toString(), saved.isReady)

        assertEquals("Backup erfolgreich erstellt.", viewModel.perform { uploadJsonToWebDav() })
        val name = File(root, "FieldServicePro/Sicherungen").list()!!.single()
        runBlocking { webDavListDownloadAndRestore(name) }
    }

    private suspend fun webDavListDownloadAndRestore(name: String) {
        val listing = service.loadWebDavFiles()
        assertTrue(listing.message, listing.success)
        assertEquals(listOf(name), listing.existingFiles)

        db.getCustomerDao().upsert(customer("Geändert"))
        File(service.fileStorage.backupDirectory(), name).delete()
        val download = service.downloadFromWebDav(name)
        assertTrue(download.message, download.success)
        val restored = restoreJson(download.file!!)
        assertTrue(restored.message, restored.success)
        assertEquals("Müller GmbH", customerName())
    }

    @Test
    fun webDavRefusesAWrongPassword() = runBlocking {
        val dav = WebDavServer(Files.createTempDirectory("webdav").toFile(), "monteur", "geheim").start().also { server = it }
        service.saveWebDavSettings(dav.url, "monteur", "falsch", "FieldServicePro", true)
        val listing = service.loadWebDavFiles()
        assertFalse(listing.success)
        assertEquals(401, listing.statusCode)
    }
}
