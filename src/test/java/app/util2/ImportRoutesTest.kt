package app.util2

import android.app.Application
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.room.Room
import app.articles.importer.ArticleImportViewModel
import app.numbering.DocumentNumberService
import app.order.OrderImportService
import app.security.DeviceStore
import app.spreadsheet.ExcelTemplate
import app.spreadsheet.ImportExportService
import app.spreadsheet.SpreadsheetReader
import app.spreadsheet.UriDocumentReader
import app.storage.FileStorage
import de.norvoto.pro.core.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.Screen
import java.io.File

/** Routes "artikel-import" and "tagesauftrag-import": a real file picked, checked, imported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportRoutesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
    private val reader = UriDocumentReader(app, SpreadsheetReader())
    private val service = ImportExportService(FileStorage(app), ExcelTemplate())

    private fun awaitText(text: String) {
        repeat(300) { Screen.settle(); if (Screen.dump().contains(text)) return; Thread.sleep(10) }
        throw AssertionError("\"$text\" fehlt:\n" + Screen.dump())
    }

    private fun show(content: () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        Screen.settle()
    }

    @Test
    fun articlesFromXlsxWithoutNameAndDuplicateRows() = runBlocking {
        val file = File(app.cacheDir, "artikel.xlsx")
        XSSFWorkbook().use { book ->
            val sheet = book.createSheet("Artikel")
            listOf(listOf("Artikelnummer", "Bezeichnung", "Preis netto", "MwSt-Satz"), listOf("ART-1", "Dichtung", "10,00", "19"),
                listOf("ART-2", "", "5", "19"), listOf("art-1", "Doppelt", "3", "7")).forEachIndexed { r, cells ->
                val row = sheet.createRow(r); cells.forEachIndexed { c, v -> row.createCell(c).setCellValue(v) }
            }
            file.outputStream().use(book::write)
        }
        // Built as SwitchingProvider2 case 1 builds it.
        val vm = ArticleImportViewModel(db.getArticleDao(), reader, service, DeviceStore(app))
        show { ArticleImportRoute(vm) }
        vm.onFilePicked(Uri.fromFile(file))
        awaitText("Bezeichnung: Bezeichnung")
        Screen.click("Prüfen")
        awaitText("Zeile 3 (Fehler): Die Bezeichnung fehlt.")
        awaitText("Zeile 4 (Dublette)")
        Screen.click("Importieren")
        awaitText("1 Artikel wurden in den Artikelstamm übernommen.")
        val article = db.getArticleDao().getAllArticles().single()
        assertEquals(listOf("ART-1", "Dichtung", 11.9), listOf(article.articleNumber, article.name, article.grossPrice))

        val template = vm.createTemplate()!!
        WorkbookFactory.create(template).use { assertEquals("Artikelnummer", it.getSheet("Artikel").getRow(0).getCell(0).stringCellValue) }
    }

    @Test
    fun ordersFromCsvCreateCustomersAndNumbers() = runBlocking {
        val file = File(app.cacheDir, "auftraege.csv")
        file.writeText("\uFEFFKunde;Straße;PLZ;Ort;Termin;Priorität\nErika Muster;Hauptstr. 1;12345;Ulm;30.11.2026 08:00;Hoch\n;;;;;\nOhne Termin;Weg 2;;;gestern;\n")
        val numbers = DocumentNumberService(db.getNumberRangeDao(), db.getDeviceSettingsDao(), DeviceStore(app))
        // Built as SwitchingProvider2 case 16 builds it.
        val vm = OrderImportService(db.getOrderDao(), db.getCustomerDao(), db.getArticleDao(), reader, service, numbers, DeviceStore(app))
        show { OrderImportRoute(vm) }
        vm.openFile(Uri.fromFile(file))
        awaitText("Kunde: Kunde")
        Screen.click("Prüfen")
        awaitText("Zeile 4 (Fehler): Der Termin \"gestern\" ist kein gültiges Datum.")
        Screen.click("Importieren")
        awaitText("1 Aufträge wurden angelegt. 1 Kunden wurden neu angelegt.")
        val order = db.getOrderDao().observeActiveOrders().first().single()
        val customer = db.getCustomerDao().findByExactName("Erika Muster")!!
        assertEquals(listOf(customer.uuid, "Ulm", true), listOf(order.customerId, order.city, order.orderNumber.isNotBlank()))
        WorkbookFactory.create(vm.createTemplate()!!).use { assertEquals("Auftragsnummer", it.getSheetAt(0).getRow(0).getCell(0).stringCellValue) }
    }
}
