package app.provisioning.ui

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.room.Room
import app.database.dao.FormDefinitionDao
import app.provisioning.DeviceProvisioner
import app.provisioning.ProvisioningExporter
import app.provisioning.ProvisioningOptions
import app.security.DeviceStore
import app.security.KeystoreCipher
import app.security.SyncTokenStore
import app.security.TokenUtils
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.UserRole
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreProvider

/** A .fsconfig made on the master is imported on the employee device with the right PIN only. */
@RunWith(RobolectricTestRunner::class)
class ProvisioningFileTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val employeeContext = object : ContextWrapper(app) {
        override fun getApplicationContext(): Context = this
        override fun getSharedPreferences(name: String, mode: Int) = super.getSharedPreferences("employee_$name", mode)
    }

    /** The screen's ViewModel of one device, built as SwitchingProvider2 case 17 builds it. */
    private fun viewModel(db: AppDatabase, context: Context, cipher: KeystoreCipher): MailSettingsViewModel {
        val device = DeviceStore(context)
        val storage = FileStorage(context)
        val tokens = SyncTokenStore(context, cipher)
        return MailSettingsViewModel(
            db.getUserDao(),
            ProvisioningExporter(db.getCompanyDao(), db.getSmtpConfigDao(), db.getArticleDao(), db.getFormDao(), db.getLegalDocumentDao(), db.getNumberRangeDao(), db.getSyncClientDao(), db.getDeviceSettingsDao(), cipher, device, storage),
            DeviceProvisioner(db.getCompanyDao(), db.getSmtpConfigDao(), db.getArticleDao(), db.getFormDao() as FormDefinitionDao, db.getLegalDocumentDao(), db.getNumberRangeDao(), db.getUserDao(), db.getDeviceSettingsDao(), tokens, cipher, device, storage),
            tokens,
        )
    }

    private fun MailSettingsViewModel.await(): FeedbackState {
        val end = System.currentTimeMillis() + 60_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (smtpFormState.value.isBusy && System.currentTimeMillis() < end)
        return smtpFormState.value
    }

    @Test
    fun exportOnMasterImportOnEmployee() {
        AndroidKeyStoreProvider.install()
        val cipher = KeystoreCipher()
        val master = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val employee = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val masterId = DeviceStore(app).getDeviceId()
        runBlocking {
            master.getDeviceSettingsDao().insertDeviceSettings(
                DeviceSettingsEntity(uuid = "s1", deviceId = masterId, deviceName = "Büro", masterPort = 8123, createdAt = 1L, updatedAt = 1L, originDeviceId = masterId),
            )
        }

        val masterVm = viewModel(master, app, cipher)
        masterVm.mailDraftState.value = FormState("Max Monteur", "mx", "4711", "4711", ProvisioningOptions())
        masterVm.createConfigFile()
        val exported = masterVm.await()
        assertEquals("", exported.error)
        val file = masterVm.selectedUserState.value
        assertNotNull(file)
        assertEquals("Konfiguration-Max_Monteur.fsconfig", file!!.name)
        val client = runBlocking { master.getSyncClientDao().observeClients().first() }.single()

        val employeeVm = viewModel(employee, employeeContext, cipher)
        employeeVm.importConfigFile(file.readBytes(), "0000")
        assertEquals("Die PIN stimmt nicht oder die Datei wurde verändert.", employeeVm.await().error)

        employeeVm.importConfigFile(file.readBytes(), "4711")
        assertEquals("Die Konfiguration wurde übernommen.", employeeVm.await().message)
        val token = SyncTokenStore(employeeContext, cipher).getSyncToken()
        assertEquals(client.tokenHash, TokenUtils.sha256Hex(token!!))
        runBlocking {
            assertEquals("Max Monteur", employee.getUserDao().findByEmployeePrefix("MX")?.displayName)
            val settings = employee.getDeviceSettingsDao().getDeviceSettings()!!
            assertEquals(listOf<Any?>(UserRole.TECHNICIAN, "MX", 8123), listOf(settings.role, settings.employeePrefix, settings.masterPort))
        }
        master.close(); employee.close()
    }
}
