/*
 * Runs the configuration hand-off between two simulated devices. The master app creates and saves
 * an employee's .fsconfig file, then the employee's screen imports that same file into its own
 * database and token store. One file path links both halves, since pick answers each document
 * picker with it. The checks cover the sync client the master records, the refused wrong PIN, the
 * user, settings and sync token the import writes, and that a second import keeps counters already
 * issued.
 */
package app.provisioning.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.database.dao.FormDefinitionDao
import app.provisioning.DeviceProvisioner
import app.provisioning.ProvisioningExporter
import app.security.KeystoreCipher
import app.security.TokenUtils
import app.storage.FileStorage
import de.norvoto.pro.app.MainActivity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.UserRole
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Screen
import sync.EmployeeDevice
import sync.MasterDevice
import java.io.File

/** Route "mitarbeiter-ausstattung": the master (MainActivity) makes an employee's .fsconfig, the employee device imports it. */
@RunWith(RobolectricTestRunner::class)
class ProvisioningJobTest {
    /** The employee's view model, built as SwitchingProvider2 case 17 builds it, on the employee's database and preferences. */
    private fun EmployeeDevice.provisioningViewModel(): MailSettingsViewModel {
        // A new cipher and file storage over the employee's context, shared by the exporter and
        // the provisioner.
        val cipher = KeystoreCipher()
        val storage = FileStorage(context)
        return MailSettingsViewModel(
            db.getUserDao(),
            ProvisioningExporter(db.getCompanyDao(), db.getSmtpConfigDao(), db.getArticleDao(), db.getFormDao(), db.getLegalDocumentDao(), db.getNumberRangeDao(), db.getSyncClientDao(), db.getDeviceSettingsDao(), cipher, device, storage),
            DeviceProvisioner(db.getCompanyDao(), db.getSmtpConfigDao(), db.getArticleDao(), db.getFormDao() as FormDefinitionDao, db.getLegalDocumentDao(), db.getNumberRangeDao(), db.getUserDao(), db.getDeviceSettingsDao(), tokens, cipher, device, storage),
            tokens,
        )
    }

    /** Answers the document picker the screen started (Robolectric records it) with [file]. */
    private fun MainActivity.pick(file: File) {
        // The screen's request for a result is recorded, and its intent is needed to route the
        // reply back to that request.
        val started = shadowOf(this).nextStartedActivityForResult
        // RESULT_OK with the file's URI, so the screen writes to or reads from that file.
        shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Screen.settle()
    }

    @Test
    fun fileMadeOnTheMasterIsImportedOnTheEmployeeWithItsPinOnly() {
        val activity = MasterDevice.start()
        // A number range for the master to export; the counter check at the end works on the
        // employee's copy of it.
        runBlocking { AppDriver.database.getNumberRangeDao().insertNumberRange(NumberRangeEntity(uuid = "r1", documentType = DocumentNumberType.ORDER,
            prefixTemplate = "RE-{YYYY}-{PREFIX}-{0000}", employeePrefix = "MX", createdAt = 1, updatedAt = 1, originDeviceId = "master")) }
        AppDriver.open("Mitarbeiter-Ausstattung")
        Screen.type("Name des Mitarbeiters", "Max Monteur")
        // Typed in lower case; the sync client below stores MX.
        Screen.type("Kürzel für die Nummernkreise", "mx")
        Screen.type("PIN (mindestens 4 Ziffern)", "4711")
        Screen.type("PIN wiederholen", "4711")
        // The dump marks a disabled button with (aus); the create button stays that way until all
        // fields are valid.
        AppDriver.waitFor("Knopf gesperrt") { "<Konfigurationsdatei erstellen> (aus)" !in it }
        Screen.click("Konfigurationsdatei erstellen")
        // The file name is built from the employee's name, with its space turned into an
        // underscore.
        AppDriver.shows("Datei: Konfiguration-Max_Monteur.fsconfig")
        // The same path answers both pickers: it is the file the master writes and the file the
        // employee reads.
        val saved = File(activity.cacheDir, "Konfiguration-Max_Monteur.fsconfig")
        Screen.click("Gerätedatei speichern")
        activity.pick(saved)
        // Saving registers exactly one sync client on the master.
        val client = runBlocking { AppDriver.database.getSyncClientDao().observeClients().first() }.single()
        assertEquals("MX", client.employeePrefix)

        val employee = EmployeeDevice()
        val employeeVm = employee.provisioningViewModel()
        // The employee's screen is hosted in the same activity, so the same pick helper answers
        // its picker.
        employee.show(activity) { ProvisioningScreen(onBack = {}, viewModel = employeeVm) }
        AppDriver.shows("Konfiguration einspielen")
        Screen.click("Datei wählen")
        activity.pick(saved)
        AppDriver.shows("Gewählt: Konfiguration-Max_Monteur.fsconfig")
        Screen.type("PIN der Datei", "0000")
        Screen.click("Konfiguration übernehmen")
        // A wrong PIN gives the same message as a changed file, and no sync token is stored.
        AppDriver.shows("Die PIN stimmt nicht oder die Datei wurde verändert.")
        assertEquals(null, employee.tokens.getSyncToken())

        Screen.type("PIN der Datei", "4711")
        Screen.click("Konfiguration übernehmen")
        AppDriver.shows("Die Konfiguration wurde übernommen.")
        AppDriver.shows("Übernommen für Max Monteur")
        // The master keeps only the SHA-256 hex of the token, which must match the token the
        // employee received.
        assertEquals(client.tokenHash, TokenUtils.sha256Hex(employee.tokens.getSyncToken()!!))
        runBlocking {
            assertEquals("Max Monteur", employee.db.getUserDao().findByEmployeePrefix("MX")?.displayName)
            val settings = employee.db.getDeviceSettingsDao().getDeviceSettings()!!
            // The role, prefix and master port are taken from the file; the port is the master's.
            assertEquals(listOf<Any?>(UserRole.TECHNICIAN, "MX", MasterDevice.port), listOf(settings.role, settings.employeePrefix, settings.masterPort))
        }

        // Importing the file again keeps the numbers the employee's ranges have already issued.
        val issued = runBlocking { employee.db.getNumberRangeDao().getAllNumberRanges().single().copy(counter = 7) }
        // The counter is raised to 7, as if seven numbers had been issued.
        runBlocking { employee.db.getNumberRangeDao().upsert(issued) }
        // The same file is still selected and its PIN still typed, so a second click imports the
        // file again.
        Screen.click("Konfiguration übernehmen")
        AppDriver.shows("Die Konfiguration wurde übernommen.")
        assertEquals(7, runBlocking { employee.db.getNumberRangeDao().findByUuid(issued.uuid)!!.counter })
    }
}
