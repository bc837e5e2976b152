package app.formular

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.room.Room
import app.files.MediaAttachmentFactory
import app.forms2.FormDefinitionAction
import app.forms2.FormFieldValueAction
import app.forms2.PhotoFieldCallback
import app.security.DeviceStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.FormDefinitionEntity
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.FormFieldType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pdf.document.PdfBlockLayout
import pdf.document.PdfReportWriter
import java.io.File

/** Form templates, bundle export/import, filling with required fields, PDF (issue 14). */
@RunWith(RobolectricTestRunner::class)
class FormViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val storage = FileStorage(context)
    private val device = DeviceStore(context)
    private val vm = FormViewModel(
        context, db.getFormDao(), db.getOrderDao(), db.getUserDao(), db.getDeviceSettingsDao(), db.getCompanyDao(),
        PdfReportWriter(PdfBlockLayout()), storage, MediaAttachmentFactory(storage, device), device,
    )

    @After
    fun close() = db.close()

    private fun template(vararg fields: FormField) =
        FormDefinitionEntity(uuid = "f1", name = "Wartung", fields = fields.toList(), createdAt = 1, updatedAt = 1, originDeviceId = "d")

    @Test
    fun templateIsBuiltWithOptionRulesAndSaved() = runBlocking {
        vm.uiState.value = vm.uiState.value.copy(draft = template(), isNew = true)
        PhotoFieldCallback(1, vm, mutableStateOf(null)).invoke(FormFieldType.DROPDOWN.label)
        val field = vm.uiState.value.draft!!.fields.single()
        val addOption = FormFieldValueAction(vm, field, 4)
        addOption(" Ja ")
        addOption("ja")
        assertEquals("Diesen Eintrag gibt es schon.", vm.uiState.value.message)
        addOption("  ")
        assertEquals("Bitte einen Eintrag eingeben.", vm.uiState.value.message)
        vm.setName("Prüfliste")
        SaveFormDefinitionAction(vm)()
        val saved = db.getFormDao().getAllForms().single()
        assertEquals("Prüfliste", saved.name)
        assertEquals(listOf("Ja"), saved.fields.single().options)
        MarkDefinitionDeletedAction(vm, saved)()
        assertTrue(db.getFormDao().observeActiveDefinitions().first().isEmpty())
    }

    @Test
    fun bundleIsExportedAndImportedWithItsUuid() = runBlocking {
        db.getFormDao().upsertDefinition(template(FormField("a", FormFieldType.TEXT, "Zähler")))
        ExportFormsAction(vm)()
        val file = storage.exportDirectory().listFiles()!!.single { it.name.endsWith(".json") }
        db.getFormDao().markDeleted("f1", 2)
        ImportFormsAction(vm, file.readText())()
        assertEquals("Eine Vorlage wurde importiert.", vm.uiState.value.message)
        assertEquals("f1", db.getFormDao().observeActiveDefinitions().first().single().uuid)
        ImportFormsAction(vm, file.readText().replace("\"formatVersion\": 1", "\"formatVersion\": 2"))()
        assertEquals("Die Datei konnte nicht gelesen werden.", vm.uiState.value.message)
    }

    @Test
    fun submitChecksRequiredFieldsThenStoresTheValues() = runBlocking {
        val definition = template(
            FormField("t", FormFieldType.TEXT, "Zählerstand", required = true),
            FormField("c", FormFieldType.CHECKBOX, "Dicht", sortOrder = 1),
        )
        FormDefinitionAction(vm, definition, 1).invoke()
        assertEquals("nein", vm.uiState.value.values["c"])
        SubmitFormAction(vm, "")()
        assertTrue(vm.uiState.value.message.startsWith("Zählerstand ist ein Pflichtfeld"))
        assertTrue(db.getFormDao().observeSubmissions().first().isEmpty())
        vm.setFieldValue("t", " 4711 ")
        SubmitFormAction(vm, "")()
        val row = db.getFormDao().observeSubmissions().first().single()
        assertEquals(mapOf("t" to "4711", "c" to "nein"), row.values)
        assertEquals("f1", row.formDefinitionId)
    }

    @Test
    fun pdfOfTheFilledFormIsWritten() = runBlocking {
        FormDefinitionAction(vm, template(FormField("t", FormFieldType.TEXT, "Zählerstand")), 1).invoke()
        vm.setFieldValue("t", "4711")
        FillFormAction(vm, "")()
        val pdf = File(vm.uiState.value.pdfPath)
        assertEquals(File(storage.getAppSpecificStorageDir(), "documents/Formular Wartung.pdf"), pdf)
        assertTrue(pdf.exists())
    }
}
