/*
 * Runs the whole app through AppDriver and checks the media path of repair reports: taking a photo
 * for a saved report, picking one from the gallery, captioning it and later removing it,
 * annotating an existing photo, and refusing a report when no order exists. Most tests start the
 * app, seed order o1 through the DAO, open the "Berichte" area and drive it with Screen clicks and
 * typing. Assertions then read the rows back from AppDriver.database and check the files on disk.
 * The @Before method grants the camera permission before each test.
 */
package app.channel

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.files.MediaAttachmentFactory
import app.security.DeviceStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.model.MediaType
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Screen
import standin.camera.StandinCamera
import java.io.File

/** Photos, annotation and repair reports from MainActivity (area "Berichte"). */
@RunWith(RobolectricTestRunner::class)
class MediaFromAppTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so AppDriver.database is read on each access instead of once when the test object
     * is built.
     */
    private val db get() = AppDriver.database

    @Before
    fun camera() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

    /**
     * Inserts the single order o1, numbered AU-2026-1, that the report screens offer. Tests that
     * need an order call it right after AppDriver.start().
     */
    private fun order() = runBlocking {
        db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "AU-2026-1", title = "Heizung", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
    }

    @Test
    fun photoTakenForAReportIsSavedWithItsSmallCopyAndRow() = runBlocking {
        AppDriver.start(); order()
        AppDriver.open("Berichte")
        Screen.click("Neuer Reparaturbericht")
        AppDriver.shows("Auftrag: AU-2026-1")
        Screen.click("Reparaturbericht speichern")
        AppDriver.shows("Reparaturbericht gespeichert.")
        // The report is saved before the photo is taken, so the photo row can be checked against
        // this report's uuid. single() fails if the save wrote no report or more than one.
        val report = db.getRepairReportDao().observeRepairReports().first().single()
        Screen.click("Aufnehmen")
        AppDriver.shows("Foto aufnehmen")
        Screen.click("Auslösen")
        AppDriver.shows("Die Aufnahme wurde gespeichert.")
        val row = db.getMediaAttachmentDao().queryAll().single()
        assertEquals(listOf("o1", report.uuid, MediaType.PHOTO), listOf(row.orderId, row.reportId, row.mediaType))
        // The stored size must equal the file's real length and be above zero, and the checksum
        // must be 64 characters long.
        assertTrue(File(row.localPath).length() == row.sizeBytes && row.sizeBytes > 0 && row.checksum.length == 64)
        assertTrue(row.thumbnailPath!!, File(row.thumbnailPath!!).let { it.exists() && it.name.endsWith("-klein.jpg") })
    }

    @Test
    fun reportIsSavedWithAGalleryPhotoAndShowsIt() = runBlocking {
        val activity = AppDriver.start(); order()
        AppDriver.open("Berichte")
        Screen.click("Neuer Reparaturbericht")
        AppDriver.shows("Auftrag: AU-2026-1")
        Screen.type("Fehlerbild", "Ventil tropft")
        Screen.type("Maßnahmen", "Dichtung getauscht")
        Screen.click("Aus Galerie")
        val picked = File(app.cacheDir, "galerie.jpg").also { StandinCamera.writePhoto(it) }
        // Answers the gallery request the screen started: the next activity started for a result
        // is taken from the shadow and fed back with RESULT_OK and a file URI for the picture just
        // written to the cache directory.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        AppDriver.shows("Das Bild wurde in den Bericht übernommen.")
        val media = db.getMediaAttachmentDao().queryAll().single()
        Screen.type("Bildunterschrift " + media.fileName, "Ventil vorher")
        // No button saves the caption, so the test polls the row until it holds the typed text
        // instead of checking once.
        AppDriver.waitFor("Bildunterschrift nicht gespeichert") { runBlocking { db.getMediaAttachmentDao().queryAll() }.single().caption == "Ventil vorher" }
        Screen.click("Reparaturbericht speichern")
        AppDriver.shows("Reparaturbericht gespeichert.")
        val report = db.getRepairReportDao().observeRepairReports().first().single()
        val saved = db.getMediaAttachmentDao().queryAll().single()
        assertEquals(listOf("o1", "Ventil tropft", "Dichtung getauscht", report.uuid, "Ventil vorher"),
            listOf(report.orderId, report.faultDescription, report.measures, saved.reportId, saved.caption))
        assertTrue(File(saved.localPath).exists() && File(saved.thumbnailPath!!).name.endsWith("-klein.jpg"))
        // Opened again from the list, the report shows its photo.
        AppDriver.open("Berichte")
        AppDriver.shows("Bericht AU-2026-1")
        Screen.click("Bericht AU-2026-1")
        AppDriver.shows("Beschriften " + saved.fileName)
        Screen.click("Entfernen " + saved.fileName)
        Screen.click("Löschen")
        AppDriver.shows("Die Aufnahme wurde gelöscht.")
        // Deletion is checked both ways: no active media row remains, and the photo file is gone
        // from disk.
        assertTrue(db.getMediaAttachmentDao().observeActiveMedia().first().isEmpty() && !File(saved.localPath).exists())
    }

    @Test
    fun annotatedPhotoGetsSidecarAndMarkedCopy() = runBlocking {
        AppDriver.start(); order()
        db.getRepairReportDao().insertRepairReport(RepairReportEntity(uuid = "r1", orderId = "o1", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        // The photo is there as the capture screen leaves it (see the first test).
        val photo = File(FileStorage(app).mediaDirectory(), "Heizung.jpg").also { StandinCamera.writePhoto(it) }
        val media = MediaAttachmentFactory(FileStorage(app), DeviceStore(app)).createAttachment("o1", "r1", MediaType.PHOTO, photo, 1L)
        db.getMediaAttachmentDao().upsert(media)
        AppDriver.open("Berichte")
        AppDriver.shows("Bericht AU-2026-1")
        Screen.click("Bericht AU-2026-1")
        AppDriver.shows("Beschriften Heizung.jpg")
        Screen.click("Beschriften Heizung.jpg")
        // Drawing starts only once the annotation screen shows and the loading text is gone, so
        // the stroke lands on the loaded image.
        AppDriver.waitFor("Bild geladen") { "Bild beschriften" in it && "Das Bild wird geladen" !in it }
        // One freehand stroke through three points. Its first point, (100, 100), is what the
        // sidecar JSON is checked for below.
        Screen.drag(100f to 100f, 200f to 150f, 300f to 200f)
        Screen.type("Beschreibung", "Leck am Ventil")
        Screen.click("Markierungen speichern")
        AppDriver.shows("Die Markierungen wurden gespeichert.")
        val row = db.getMediaAttachmentDao().findByUuid(media.uuid).first()!!
        // Heizung.jpg gets a marked copy, Heizung-markiert.jpg, in the same directory. The
        // description typed on the annotation screen becomes the row's caption.
        assertEquals(listOf(File(photo.parentFile, "Heizung-markiert.jpg").absolutePath, "Leck am Ventil"), listOf(row.annotatedPath, row.caption))
        // The strokes and the description are written to a sidecar file, Heizung.annotation.json,
        // next to the photo.
        val sidecar = File(photo.parentFile, "Heizung.annotation.json").readText()
        assertTrue(File(row.annotatedPath!!).length() > 0 && "Leck am Ventil" in sidecar)
        assertTrue(sidecar, "\"tool\":\"FREEHAND\",\"points\":[{\"x\":100.0,\"y\":100.0}" in sidecar)
    }

    @Test
    fun noReportWithoutAnOrder() {
        AppDriver.start(); AppDriver.open("Berichte"); Screen.click("Neuer Reparaturbericht")
        AppDriver.shows("Es gibt noch keinen Auftrag. Bitte lege zuerst einen Auftrag an.")
    }
}
