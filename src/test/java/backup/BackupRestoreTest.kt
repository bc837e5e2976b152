/*
 * Builds BackupRestoreService on an on-disk Room database with the app's migrations and a
 * KeystoreCipher. It points the service's WebDAV settings at a local WebDavServer that expects a
 * different password. Listing the remote files must then report failure with the server's HTTP
 * 401. The server is kept in a field so close() can stop it even when an assertion fails.
 */
package backup

import android.content.Context
import androidx.room.Room
import app.converters.AppMigrations
import app.mail2.MailSender
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AndroidKeyStoreProvider
import standin.WebDavServer
import webdav.WebDavClient
import java.nio.file.Files

/** WebDAV with a wrong password: the server's 401 reaches the backup service. */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var service: BackupRestoreService
    private var server: WebDavServer? = null

    @Before
    fun open() {
        // Installed before KeystoreCipher is constructed a few lines below.
        AndroidKeyStoreProvider.install()
        // A named database file with AppMigrations.MIGRATIONS registered, not an in-memory one.
        db = Room.databaseBuilder(context, AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        val storage = FileStorage(context)
        val device = DeviceStore(context)
        val cipher = KeystoreCipher()
        service = BackupRestoreService(
            context, JsonBackupService(db, device), BackupDaos(db.getMediaAttachmentDao(), db.getOrderDao()),
            BackupManager(db, storage), storage, db.getDeviceSettingsDao(), db.getSmtpConfigDao(), MailSender(cipher),
            cipher, device, WebDavClient(),
        )
    }

    @After
    fun close() {
        server?.stop()
        db.close()
    }

    @Test
    fun webDavRefusesAWrongPassword() = runBlocking {
        // A fresh temp directory as the server root; also{} stores the server so close() stops it.
        val dav = WebDavServer(Files.createTempDirectory("webdav").toFile(), "monteur", "geheim").start().also { server = it }
        // Same user name as the server expects and only the password differs, so the refusal comes
        // from the password check.
        service.saveWebDavSettings(dav.url, "monteur", "falsch", "FieldServicePro", true)
        val listing = service.loadWebDavFiles()
        assertFalse(listing.success)
        assertEquals(401, listing.statusCode)
    }
}
