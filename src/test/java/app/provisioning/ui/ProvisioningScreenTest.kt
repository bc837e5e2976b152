/*
 * Hosts the provisioning screen alone on a plain activity with an in-memory database and builds
 * its view model by hand, then fills in the master's form to create a configuration file. until
 * polls the screen so that asynchronous state changes can settle, and a wait that fails prints the
 * current dump.
 */
package app.provisioning.ui

import androidx.activity.ComponentActivity
import androidx.room.Room
import app.database.dao.FormDefinitionDao
import app.provisioning.DeviceProvisioner
import app.provisioning.ProvisioningExporter
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.security.SyncTokenStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.AndroidKeyStoreProvider
import standin.Host
import standin.Screen

/** Route "mitarbeiter-ausstattung" (SwitchingProvider2 case 17): the master creates an employee's .fsconfig. */
@RunWith(RobolectricTestRunner::class)
class ProvisioningScreenTest {
    private fun until(what: String, cond: () -> Boolean) {
        // Up to 500 rounds of settling and a 20 ms sleep, about ten seconds plus the settling
        // time, before the wait fails.
        repeat(500) { Screen.settle(); if (cond()) return; Thread.sleep(20) }
        throw AssertionError(what + "\n" + Screen.dump())
    }

    @Test
    fun masterCreatesConfigFile() {
        // Installed before KeystoreCipher and SyncTokenStore are built.
        AndroidKeyStoreProvider.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // allowMainThreadQueries lets Room accept DAO calls made on the main thread, where
        // Robolectric runs this test.
        val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build()
        val cipher = KeystoreCipher()
        val device = DeviceStore(activity)
        val storage = FileStorage(activity)
        val tokens = SyncTokenStore(activity, cipher)
        val vm = MailSettingsViewModel(
            db.getUserDao(),
            ProvisioningExporter(db.getCompanyDao(), db.getSmtpConfigDao(), db.getArticleDao(), db.getFormDao(), db.getLegalDocumentDao(), db.getNumberRangeDao(), db.getSyncClientDao(), db.getDeviceSettingsDao(), cipher, device, storage),
            DeviceProvisioner(db.getCompanyDao(), db.getSmtpConfigDao(), db.getArticleDao(), db.getFormDao() as FormDefinitionDao, db.getLegalDocumentDao(), db.getNumberRangeDao(), db.getUserDao(), db.getDeviceSettingsDao(), tokens, cipher, device, storage),
            tokens,
        )
        var back = false
        Host.start(activity) { ProvisioningScreen(onBack = { back = true }, viewModel = vm) }
        until("Formular") { Screen.dump().contains("Name des Mitarbeiters") }

        Screen.type("Name des Mitarbeiters", "Max Monteur")
        Screen.type("Kürzel für die Nummernkreise", "mx")
        // The letter and the differing repetition make the form invalid.
        Screen.type("PIN (mindestens 4 Ziffern)", "47a11")
        Screen.type("PIN wiederholen", "4712")
        until("PINs ungleich") { Screen.dump().contains("Die beiden PINs stimmen nicht überein.") }
        // The create button stays disabled while the PINs differ.
        assertTrue(Screen.dump(), Screen.dump().contains("<Konfigurationsdatei erstellen> (aus)"))
        // Creation below succeeds with this repetition, so the letter typed into the first field
        // is not kept in the PIN.
        Screen.type("PIN wiederholen", "4711")
        // Turns the pairing-key option off, which is why no sync client appears below.
        Screen.click("Kopplungsschlüssel")
        Screen.click("Konfigurationsdatei erstellen")
        until("Datei erstellt") { Screen.dump().contains("Datei: Konfiguration-Max_Monteur.fsconfig") }
        // The view model state holds the created file; the !! fails the test if none was made.
        val file = vm.selectedUserState.value!!
        assertTrue(file.length() > 0)
        // Without the pairing key no sync client is made on the master.
        assertEquals(0, runBlocking { db.getSyncClientDao().observeClients().first() }.size)

        Screen.click("Zurück")
        // The back button calls onBack.
        assertTrue(back)
        // Closing the in-memory database discards it.
        db.close()
    }
}
