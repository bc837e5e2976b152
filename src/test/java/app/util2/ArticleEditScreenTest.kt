package app.util2

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.articles.importer.ArticleListViewModel
import app.auth.AccessSession
import app.auth.SessionViewModel
import app.security.DeviceStore
import app.spreadsheet.ExcelTemplate
import app.spreadsheet.ImportExportService
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.Host
import standin.Screen

/** The article master screen (route "artikel"): new article, gross price from net and VAT, search, deactivate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleEditScreenTest {
    private fun awaitScreen(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (!Screen.dump().contains(text)) {
            check(System.currentTimeMillis() < end) { "\"$text\" fehlt:\n${Screen.dump()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Host.pass()
            Thread.sleep(20)
        }
    }

    @Test
    fun createArticleWithGrossPriceAndDeactivateIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val db = Room.inMemoryDatabaseBuilder(activity, AppDatabase::class.java).allowMainThreadQueries().build()
        // As SwitchingProvider2 case 2 builds it; no device settings, so no admin PIN and the gate is open.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                SessionViewModel::class.java -> SessionViewModel(AccessSession(db.getDeviceSettingsDao(), db.getUserDao()))
                else -> ArticleListViewModel(db.getArticleDao(), DeviceStore(activity), ImportExportService(FileStorage(activity), ExcelTemplate()))
            } as T
        }
        ViewModelProvider(activity, factory)[SessionViewModel::class.java]
        ViewModelProvider(activity, factory)[ArticleListViewModel::class.java]

        val handle = SavedStateHandle()
        activity.setContent { ArticleEditScreen(savedStateHandle = handle, onOpenImport = {}, onOpenScanner = {}) }
        awaitScreen("Noch keine Artikel angelegt")

        Screen.click("Neuer Artikel")
        awaitScreen("ART-1000")
        Screen.type("Bezeichnung", "Wärmetauscher Typ 20")
        Screen.type("Verkaufspreis netto", "100,50")
        Screen.type("Umsatzsteuer", "19")
        Screen.click("Artikel speichern")
        awaitScreen("\"Wärmetauscher Typ 20\" gespeichert.")
        awaitScreen("ART-1000 - 100,50 € / Stk")
        // Brutto = Netto + 19 % MwSt, kaufmännisch gerundet.
        val saved = runBlocking { db.getArticleDao().getAllArticles() }.single()
        assertEquals(119.6, saved.grossPrice, 0.001)

        // Ein gescannter Code ohne passenden Artikel geht in den offenen Artikel.
        handle["barcode_result"] = "4006381333931"
        awaitScreen("Code 4006381333931 übernommen.")
        Screen.click("Artikel speichern")
        awaitScreen("\"Wärmetauscher Typ 20\" gespeichert.")
        assertEquals("4006381333931", runBlocking { db.getArticleDao().getAllArticles() }.single().barcode)

        Screen.type("Suche", "Pumpe")
        awaitScreen("Zu \"Pumpe\" wurde nichts gefunden.")
        Screen.type("Suche", "wärme")
        awaitScreen("ART-1000 - 100,50 € / Stk")

        Screen.click("Artikel deaktivieren")
        awaitScreen("ist jetzt inaktiv.")
        awaitScreen("Inaktiv")
        assertFalse(runBlocking { db.getArticleDao().getAllArticles() }.single().isActive)
        db.close()
    }
}
