package app.backup.ui

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.auth.AccessSession
import app.auth.SessionViewModel
import app.backup.BackupViewModel
import app.mail2.MailSender
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.storage.FileStorage
import backup.BackupDaos
import backup.BackupManager
import backup.BackupRestoreService
import backup.JsonBackupService
import de.norvoto.pro.core.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreProvider
import standin.Screen
import webdav.WebDavClient

/** The backup screen: the JSON backup button writes a backup that then stands in the list. */
@RunWith(RobolectricTestRunner::class)
class BackupScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /** Runs the main looper and recomposes until [condition] holds on the screen. */
    private fun awaitScreen(condition: (String) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition(Screen.dump())) {
            check(System.currentTimeMillis() < end) { "Bildschirm nicht wie erwartet:\n" + Screen.dump() }
            Thread.sleep(20)
            Screen.settle { shadowOf(Looper.getMainLooper()).idle() }
        }
    }

    @Test
    fun jsonBackupButtonAddsTheBackupToTheList() {
        AndroidKeyStoreProvider.install()
        val storage = FileStorage(context)
        val device = DeviceStore(context)
        val cipher = KeystoreCipher()
        val service = BackupRestoreService(
            context, JsonBackupService(db, device), BackupDaos(db.getMediaAttachmentDao(), db.getOrderDao()),
            BackupManager(db, storage), storage, db.getDeviceSettingsDao(), db.getSmtpConfigDao(), MailSender(cipher),
            cipher, device, WebDavClient(),
        )
        val viewModel = BackupViewModel(service.backupManager, service, db.getBackupLogDao(), db.getDeviceSettingsDao(), device)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The area gate of the screen finds this session in the activity's store.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SessionViewModel(AccessSession(db.getDeviceSettingsDao(), db.getUserDao())) as T
        })[SessionViewModel::class.java]

        activity.setContent { BackupScreen(viewModel = viewModel) }
        awaitScreen { it.contains("Es liegt noch keine Sicherung auf dem Gerät") }
        assertFalse(Screen.dump(), Screen.dump().contains("<Wiederherstellen>"))

        Screen.click("Text-Sicherung erstellen")
        awaitScreen { it.contains("Backup erfolgreich erstellt.") && it.contains("<Wiederherstellen>") }
        val name = storage.backupDirectory().listFiles()!!.single { it.name.endsWith(".json") }.name
        val screen = Screen.dump()
        assertTrue(screen, screen.contains(name) && screen.contains("<Teilen>") && screen.contains("<Löschen>"))
    }
}
