package app.channel

import android.app.Application
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.room.Room
import app.files.ImageCompressor
import app.files.MediaAttachmentFactory
import app.repair.BerichtMediaTarget
import app.repair.RepairReportDraftViewModel
import app.security.DeviceStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.OrderEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.Screen
import standin.camera.StandinCamera
import java.io.File

/** Route "berichte": a report for an order, filled, with a gallery photo, saved; media deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepairReportScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private var captureTarget: BerichtMediaTarget? = null

    private fun awaitText(text: String) {
        repeat(300) { Screen.settle(); if (Screen.dump().contains(text)) return; Thread.sleep(10) }
        throw AssertionError("\"$text\" fehlt:\n" + Screen.dump())
    }

    private fun openScreen(): RepairReportDraftViewModel {
        val storage = FileStorage(app)
        // Built as SwitchingProvider2 case 7 builds it.
        val vm = RepairReportDraftViewModel(
            db.getRepairReportDao(), db.getMediaAttachmentDao(), db.getOrderDao(), db.getCustomerDao(), DeviceStore(app),
            MediaAttachmentFactory(storage, DeviceStore(app)), ImageCompressor(), storage, app,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            RepairReportContent(onOpenMediaCapture = { target, _ -> captureTarget = target }, onOpenMediaAnnotation = {}, repairReportViewModel = vm)
        }
        Screen.settle()
        return vm
    }

    @Test
    fun reportWithGalleryPhotoIsSavedAndShowsIt() = runBlocking {
        db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "AU-2024-1", title = "Heizung", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        val vm = openScreen()
        Screen.click("Neuer Reparaturbericht")
        awaitText("Auftrag: AU-2024-1")
        Screen.type("Fehlerbild", "Ventil tropft")
        Screen.type("Maßnahmen", "Dichtung getauscht")
        Screen.click("Reparaturbericht speichern")
        awaitText("Reparaturbericht gespeichert.")
        val report = db.getRepairReportDao().observeRepairReports().first().single()
        assertEquals(listOf("o1", "Ventil tropft", "Dichtung getauscht"), listOf(report.orderId, report.faultDescription, report.measures))

        val picked = File(app.cacheDir, "galerie.jpg").also { StandinCamera.writePhoto(it) }
        vm.importAttachments(listOf(Uri.fromFile(picked)))
        awaitText("Das Bild wurde in den Bericht übernommen.")
        val media = db.getMediaAttachmentDao().queryAll().single()
        assertEquals(listOf("o1", report.uuid), listOf(media.orderId, media.reportId))
        assertTrue(File(media.localPath).exists() && File(media.thumbnailPath!!).name.endsWith("-klein.jpg"))
        awaitText("Beschriften " + media.fileName)

        Screen.click("Aufnehmen")
        awaitText("Auftrag: AU-2024-1")
        assertEquals(BerichtMediaTarget("o1", report.uuid), captureTarget)

        Screen.click("Entfernen " + media.fileName)
        Screen.click("Löschen")
        awaitText("Die Aufnahme wurde gelöscht.")
        assertTrue(db.getMediaAttachmentDao().observeActiveMedia().first().isEmpty())
        assertFalse(File(media.localPath).exists())
        db.close()
    }

    @Test
    fun noReportWithoutAnOrder() {
        openScreen()
        Screen.click("Neuer Reparaturbericht")
        awaitText("Es gibt noch keinen Auftrag. Bitte lege zuerst einen Auftrag an.")
        db.close()
    }
}
