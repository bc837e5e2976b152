/*
 * Drives the capture screen on its own, outside MainActivity. An in-memory Room database and a
 * MediaTypeCallback, built from a SavedStateHandle that carries the order id, feed
 * MediaCaptureScreen, which is set as the content of a plain ComponentActivity. After the screen
 * opens, StandinCamera.failNext makes the next shot fail. The test then waits for the error text
 * and checks that no attachment row was written.
 */
package app.channel

import android.Manifest
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.files.ImageCompressor
import app.files.MediaAttachmentFactory
import app.security.DeviceStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.model.MediaType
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
import screens.MediaTypeCallback
import standin.Screen
import standin.camera.StandinCamera
import java.io.File

/** Route "medien/aufnahme": a photo for an order through the stand-in camera, with its small copy and row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaCaptureScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    /**
     * Polls up to 300 times, settling the screen and sleeping 10 ms between checks, so the text
     * has about three seconds to appear. On timeout the assertion message carries the whole screen
     * dump.
     */
    private fun awaitText(text: String) {
        repeat(300) { Screen.settle(); if (Screen.dump().contains(text)) return; Thread.sleep(10) }
        throw AssertionError("\"$text\" fehlt:\n" + Screen.dump())
    }

    private fun openScreen(orderId: String) {
        // Granted before the content is set, so the screen sees the permission from its first
        // composition.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Built as SwitchingProvider2 case 14 builds it.
        val vm = MediaTypeCallback(
            SavedStateHandle(mapOf("orderId" to orderId)),
            MediaAttachmentFactory(FileStorage(app), DeviceStore(app)),
            ImageCompressor(),
            db.getMediaAttachmentDao(),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MediaCaptureScreen(onClose = {}, viewModel = vm) }
        Screen.settle()
    }

    @Test
    fun failedCaptureSavesNothingAndSaysSo() = runBlocking {
        openScreen("A-8")
        // Armed only after the screen has settled, right before the click it is meant to fail.
        StandinCamera.failNext = true
        Screen.click("Auslösen")
        awaitText("Die Aufnahme konnte nicht gespeichert werden.")
        // Counting every row, not just this order's, works because JUnit builds a new instance,
        // and so a new in-memory database, for each test.
        assertEquals(0, db.getMediaAttachmentDao().queryAll().size)
        db.close()
    }
}
