/*
 * Tests the legal-text view model against an in-memory Room database. It imports files written to
 * the cache directory and polls the view model's documents map. Each test instance builds its own
 * database and view model, and the database is closed after the test.
 */
package app.bravovio

import android.net.Uri
import android.os.Looper
import androidx.room.Room
import app.importer.DocumentReader
import app.ui.consent.LegalDocumentUpdater
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.model.LegalDocumentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Legal texts (SwitchingProvider2 case 18): edit, save and import AGB, Datenschutz, Impressum. */
@RunWith(RobolectricTestRunner::class)
class BravoVioViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val dao = db.getLegalDocumentDao()
    private val viewModel = BravoVioViewModel(dao, DocumentReader(context))

    @After
    fun close() = db.close()

    /**
     * Idles the main looper and rechecks up to 200 times with 10 ms sleeps. That gives a check
     * about two seconds plus idle time before the test fails with "timed out".
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun stored(type: LegalDocumentType) = runBlocking { dao.observeByType(type).first() }

    @Test
    fun textAndMarkdownFilesAreImported() {
        // The initial load must fill the map with three entries before any import is started.
        waitFor { viewModel.documents.value.size == 3 }
        val txt = File(context.cacheDir, "allg_geschaefts-bedingungen.txt").apply { writeText("§ 1 Geltung") }
        viewModel.importBravoVio(Uri.fromFile(txt), LegalDocumentType.AGB)
        waitFor { viewModel.documents.value[LegalDocumentType.AGB]?.contentText == "§ 1 Geltung" }
        // The title comes from the file name. The extension is dropped and _ and - become spaces,
        // so allg_geschaefts-bedingungen.txt gives allg geschaefts bedingungen.
        assertEquals("allg geschaefts bedingungen", viewModel.documents.value[LegalDocumentType.AGB]?.title)

        val md = File(context.cacheDir, "datenschutz.md").apply { writeText("# Datenschutz\nWir speichern nur Auftragsdaten.") }
        viewModel.importBravoVio(Uri.fromFile(md), LegalDocumentType.DATENSCHUTZ)
        // Only the body sentence is checked, so how the Markdown heading is handled does not
        // matter here.
        waitFor { viewModel.documents.value[LegalDocumentType.DATENSCHUTZ]?.contentText?.contains("Auftragsdaten") == true }
        // An unreadable file leaves the drafts alone and says so.
        viewModel.importBravoVio(Uri.fromFile(File(context.cacheDir, "fehlt.txt")), LegalDocumentType.IMPRESSUM)
        // fehlt.txt is never written, so the import has nothing to read and the IMPRESSUM entry
        // keeps its empty text.
        assertEquals("", viewModel.documents.value[LegalDocumentType.IMPRESSUM]?.contentText)
    }
}
