package app.document

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.annotation.SignaturePoint
import app.annotation.SignatureStroke
import app.channel.DocumentScreen
import app.security.DeviceStore
import app.signature.SignatureViewModel
import app.signature.ui.SignatureScreen
import app.storage.FileStorage
import backup.BackupManager
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.model.OrderStatus
import geo.LastLocationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pdf.document.NetworkClient
import pdf.document.PdfBlockLayout
import pdf.document.PdfReportWriter
import standin.Screen
import java.io.File

/** Routes "dokumente" and "unterschrift/{orderId}": a PDF made, locked, deleted; a signature saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentSignatureTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val storage = FileStorage(app)
    // Built as SwitchingProvider 24 builds it.
    private val client = NetworkClient(PdfReportWriter(PdfBlockLayout()), db.getOrderDao(), db.getCompanyDao(), db.getRepairReportDao(),
        db.getMediaAttachmentDao(), db.getSignatureDao(), storage, BackupManager(db, storage), DeviceStore(app))

    private fun awaitText(text: String) {
        repeat(300) { Screen.settle(); if (Screen.dump().contains(text)) return; Thread.sleep(10) }
        throw AssertionError("\"$text\" fehlt:\n" + Screen.dump())
    }

    private fun show(content: () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        Screen.settle()
    }

    private fun order() = runBlocking {
        db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "AU-2026-7", title = "Heizung", totalNet = 100.0, totalGross = 119.0,
            createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        db.getOrderDao().upsertPositions(listOf(OrderPositionEntity(uuid = "p1", orderId = "o1", name = "Ventil", unitNetPrice = 100.0,
            netTotal = 100.0, vatAmount = 19.0, grossTotal = 119.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev")))
    }

    @Test
    fun orderSheetIsGeneratedLockedAndDeleted() = runBlocking {
        order()
        // Built as SwitchingProvider2 case 9 builds it.
        val vm = DocumentViewModel(db.getDocumentDao(), db.getSignatureDao(), db.getOrderDao(), client)
        show { DocumentScreen(viewModel = vm) }
        Screen.click("Auftrag AU-2026-7 – Heizung")
        Screen.click("Beleg erzeugen")
        awaitText("Auftragschein AU-2026-7 wurde erzeugt.")
        val document = db.getDocumentDao().observeDocuments().first().single()
        assertTrue(File(document.filePath).exists())
        Screen.click("Festschreiben")
        awaitText("(festgeschrieben)")
        Screen.click("Löschen")
        repeat(300) { Screen.settle(); if (db.getDocumentDao().observeDocuments().first().isEmpty()) return@runBlocking; Thread.sleep(10) }
        throw AssertionError("Beleg nicht gelöscht:\n" + Screen.dump())
    }

    @Test
    fun customerSignatureIsSavedAndSignsTheOrder() = runBlocking {
        order()
        val handle = SavedStateHandle(mapOf("orderId" to "o1", "role" to "CUSTOMER"))
        // Built as SwitchingProvider2 case 21 builds it.
        val vm = SignatureViewModel(handle, db.getOrderDao(), db.getDocumentDao(), db.getSignatureDao(), client, storage,
            LastLocationProvider(app), DeviceStore(app))
        show { SignatureScreen(onBack = {}, viewModel = vm) }
        awaitText("Beleg: Auftragschein AU-2026-7")
        Screen.click("Unterschrift übernehmen")
        awaitText("Das Unterschriftsbild konnte nicht geschrieben werden.")

        Screen.type("Name", "Erika Muster")
        vm.setConsent(true)
        vm.setStrokes(listOf(SignatureStroke(listOf(SignaturePoint(10f, 10f), SignaturePoint(200f, 80f)))))
        Screen.click("Unterschrift übernehmen")
        awaitText("Die Unterschrift des Kunden wurde gespeichert.")
        val signature = db.getSignatureDao().observeSignaturesByOrderId("o1").first().single()
        assertTrue(File(signature.signaturePath).name.startsWith("Unterschrift_"))
        assertEquals(OrderStatus.SIGNED, db.getOrderDao().findByUuid("o1")!!.status)
        assertEquals("Erika Muster", db.getDocumentDao().observeDocuments().first().single().signatureName)
    }
}
