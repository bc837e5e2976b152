package app.channel

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.room.Room
import app.files.MediaAttachmentFactory
import app.formular.FormViewModel
import app.security.DeviceStore
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pdf.document.PdfBlockLayout
import pdf.document.PdfReportWriter
import standin.Screen

/** Route "formulare": a template with a text field is made, filled in and submitted on the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormBuilderScreenTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()

    private fun awaitText(text: String) {
        repeat(300) { Screen.settle(); if (Screen.dump().contains(text)) return; Thread.sleep(10) }
        throw AssertionError("\"$text\" fehlt:\n" + Screen.dump())
    }

    // The screen state comes through the view model's flows: settle after each step.
    private fun click(label: String) = Screen.click(label).also { Screen.settle() }

    private fun type(label: String, text: String) = Screen.type(label, text).also { Screen.settle() }

    @Test
    fun templateIsMadeFilledAndSubmitted() = runBlocking {
        // Built as SwitchingProvider2 case 11 builds it.
        val storage = FileStorage(app)
        val device = DeviceStore(app)
        val vm = FormViewModel(
            app, db.getFormDao(), db.getOrderDao(), db.getUserDao(), db.getDeviceSettingsDao(), db.getCompanyDao(),
            PdfReportWriter(PdfBlockLayout()), storage, MediaAttachmentFactory(storage, device), device,
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { FormBuilderScreen(viewModel = vm) }
        Screen.settle()
        click("Neue Vorlage")
        type("Name der Vorlage", "Wartung")
        click("+ Text (einzeilig)")
        type("Beschriftung", "Zählerstand")
        click("Pflichtfeld")
        click("Formular speichern")
        awaitText("<Ausfüllen>")
        click("Ausfüllen")
        click("Ausfüllung speichern")
        awaitText("Zählerstand ist ein Pflichtfeld und darf nicht leer bleiben.")
        assertEquals(0, db.getFormDao().countSubmissions().first())
        type("Zählerstand", "4711")
        click("Ausfüllung speichern")
        awaitText("Ausfüllung gespeichert.")
        val submission = db.getFormDao().observeSubmissions().first().single()
        assertEquals("Wartung", submission.title)
        assertEquals(listOf("4711"), submission.values.values.toList())
        db.close()
    }
}
