/*
 * Checks annotation of stored media through MediaAnnotationViewModel on an in-memory database.
 * attachment writes a photo or video file into the media directory, turns it into a row with
 * MediaAttachmentFactory, stores it and returns its uuid. viewModel builds the model for that
 * uuid, and await idles the main looper until the state meets a condition. One test adds valid and
 * invalid strokes, saves, and checks the JSON sidecar, the "-markiert" copy in annotatedPath, and
 * that a new model reads the marks back; the other checks the errors for a video and for an
 * unknown id.
 */
package app.ui.screens

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.files.AnnotationTool
import app.files.MediaAttachmentFactory
import app.security.DeviceStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.model.MediaType
import de.norvoto.pro.core.media.AnnotationPoint
import de.norvoto.pro.core.media.AnnotationStroke
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.camera.StandinCamera
import java.io.File

/** Route "medien/{mediaId}/beschriftung": marks on a photo are saved as sidecar and "-markiert" copy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaAnnotationViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val factory = MediaAttachmentFactory(FileStorage(app), DeviceStore(app))

    /**
     * The file is written before createAttachment runs, and the row is upserted so the view model
     * can find it by uuid.
     */
    private fun attachment(name: String, type: MediaType): String = runBlocking {
        val file = File(FileStorage(app).mediaDirectory(), name)
        if (type == MediaType.PHOTO) StandinCamera.writePhoto(file) else StandinCamera.writeVideo(file)
        factory.createAttachment("A-1", null, type, file, 1L).also { db.getMediaAttachmentDao().upsert(it) }.uuid
    }

    // Built as SwitchingProvider2 case 13 builds it.
    private fun viewModel(id: String) =
        MediaAnnotationViewModel(SavedStateHandle(mapOf("mediaId" to id)), db.getMediaAttachmentDao(), factory)

    /**
     * Up to 500 rounds of about 10 ms; after that, the last state is thrown as the failure
     * message.
     */
    private fun await(vm: MediaAnnotationViewModel, ok: (MediaAnnotationUiState) -> Boolean): MediaAnnotationUiState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ok(vm.uiState.value)) return vm.uiState.value
            Thread.sleep(10)
        }
        throw AssertionError(vm.uiState.value.toString())
    }

    @Test
    fun arrowAndTextAreSavedAsSidecarAndMarkedCopy() = runBlocking {
        val id = attachment("Foto 1.jpg", MediaType.PHOTO)
        val vm = viewModel(id)
        // Waits for the decoded bitmap and a positive width before any stroke is added.
        await(vm) { it.bitmap != null && it.imageWidth > 0 }
        vm.addStroke(AnnotationStroke(AnnotationTool.ARROW, listOf(AnnotationPoint(10f, 10f), AnnotationPoint(200f, 150f))))
        vm.addStroke(AnnotationStroke(AnnotationTool.TEXT, listOf(AnnotationPoint(30f, 40f)), text = "Leck"))
        // Invalid marks are dropped: a line needs two points, a text needs content.
        vm.addStroke(AnnotationStroke(AnnotationTool.LINE, listOf(AnnotationPoint(1f, 1f))))
        vm.addStroke(AnnotationStroke(AnnotationTool.TEXT, listOf(AnnotationPoint(1f, 1f)), text = " "))
        // Only the arrow and "Leck" remain, which shows that a text made only of whitespace counts
        // as empty.
        assertEquals(2, vm.uiState.value.document.strokes.size)
        vm.saveAnnotations()
        // Waiting for saved and not busy means the files are written before they are read below.
        val saved = await(vm) { it.isSaved && !it.isBusy }
        assertEquals("Die Markierungen wurden gespeichert.", saved.message)
        val photo = File(saved.attachment!!.localPath)
        // The photo keeps its name; the marks go into files beside it.
        assertEquals("Foto 1.jpg", photo.name)
        // The sidecar uses the base name without ".jpg", followed by ".annotation.json".
        val sidecar = File(photo.parentFile, "Foto 1.annotation.json")
        assertTrue(sidecar.readText(), sidecar.readText().contains("ARROW") && sidecar.readText().contains("Leck"))
        val row = db.getMediaAttachmentDao().findByUuid(id).first()!!
        // The marked copy puts "-markiert" before the extension.
        assertEquals(File(photo.parentFile, "Foto 1-markiert.jpg").absolutePath, row.annotatedPath)
        assertTrue(File(row.annotatedPath!!).length() > 0)
        // Opened again, the marks are read back from the sidecar.
        assertEquals(2, await(viewModel(id)) { it.isSaved }.document.strokes.size)
        // The database is a field of each test instance and there is no @After, so each test
        // closes it itself.
        db.close()
    }

    @Test
    fun videosAndUnknownIdsCannotBeAnnotated() {
        val video = attachment("Video 1.mp4", MediaType.VIDEO)
        assertEquals("Nur Fotos können beschriftet werden.", await(viewModel(video)) { it.error.isNotEmpty() }.error)
        // "fehlt" matches no row, so the model reports the image as not found.
        assertEquals("Das Bild wurde nicht gefunden.", await(viewModel("fehlt")) { it.error.isNotEmpty() }.error)
        db.close()
    }
}
