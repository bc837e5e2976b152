package app.channel

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.files.AnnotationTool
import app.files.MediaAttachmentFactory
import app.security.DeviceStore
import app.storage.FileStorage
import app.ui.screens.MediaAnnotationViewModel
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.model.MediaType
import de.norvoto.pro.core.media.AnnotationPoint
import de.norvoto.pro.core.media.AnnotationStroke
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Screen
import standin.camera.StandinCamera
import java.io.File

/** Route "medien/{mediaId}/beschriftung" on screen: pick a tool, mark, save, the "-markiert" copy is there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnotationScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val factory = MediaAttachmentFactory(FileStorage(app), DeviceStore(app))

    private fun waitFor(what: String, ok: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            Screen.settle()
            if (ok()) return
            Thread.sleep(10)
        }
        throw AssertionError(what + "\n" + Screen.dump())
    }

    @Test
    fun pickArrowMarkAndSaveShowsTheMarkedCopy() {
        val photo = File(FileStorage(app).mediaDirectory(), "Heizung.jpg").also { StandinCamera.writePhoto(it) }
        val id = runBlocking {
            factory.createAttachment("A-1", null, MediaType.PHOTO, photo, 1L).also { db.getMediaAttachmentDao().upsert(it) }.uuid
        }
        // Built as SwitchingProvider2 case 13 builds it.
        val vm = MediaAnnotationViewModel(SavedStateHandle(mapOf("mediaId" to id)), db.getMediaAttachmentDao(), factory)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AnnotationScreen({ Unit }, vm, currentComposer, 0) }
        waitFor("Bild geladen") { !Screen.dump().contains("Das Bild wird geladen") }
        assertTrue(Screen.dump(), Screen.dump().contains("Bild beschriften"))

        Screen.click("Pfeil")
        assertEquals(AnnotationTool.ARROW, vm.uiState.value.tool)
        // The canvas's drag handler ends in AnnotationInputHandler(vm, 0), which calls addStroke.
        val s = vm.uiState.value
        vm.addStroke(AnnotationStroke(s.tool, listOf(AnnotationPoint(10f, 10f), AnnotationPoint(120f, 80f)), s.colorArgb, s.strokeWidthPx))
        Screen.click("Markierungen speichern")
        waitFor("gespeichert") { Screen.dump().contains("Die Markierungen wurden gespeichert.") }

        val marked = File(vm.uiState.value.attachment!!.annotatedPath!!)
        assertEquals("Heizung-markiert.jpg", marked.name)
        assertTrue(marked.exists())
        assertTrue(File(photo.parentFile, "Heizung.annotation.json").readText().contains("ARROW"))
    }
}
