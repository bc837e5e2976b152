/*
 * Robolectric tests that drive the app through AppDriver and Screen. They cover creating,
 * searching and deactivating an article, importing articles from an xlsx with faulty rows,
 * importing orders from a CSV, and downloading each import template. Each test checks both the
 * screen text and the rows in the database. pick answers the document picker that the import
 * screen starts.
 */
package app.articles

import android.app.Activity
import android.content.Intent
import android.net.Uri
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.poi.ss.usermodel.WorkbookFactory
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Screen
import java.io.File

/** Articles, the article import and the order import, each from MainActivity on a real file. */
@RunWith(RobolectricTestRunner::class)
class ArticleJobsTest {
    /** Answers the file picker that "Datei wählen" opened with [file]. */
    private fun pick(activity: Activity, file: File) {
        Screen.click("Datei wählen")
        // Takes the next activity started for a result, the picker opened by the click above.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // The result is delivered as RESULT_OK with the file's URI as data, as a user's choice
        // would be.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * single fails if the template is missing or found twice anywhere under filesDir, subfolders
     * included.
     */
    private fun templateIn(activity: Activity, name: String) = activity.filesDir.walk().single { it.name == name }

    @Test
    fun articleIsCreatedWithItsGrossPriceFoundAndDeactivated() {
        AppDriver.start()
        AppDriver.open("Artikel")
        AppDriver.shows("Noch keine Artikel angelegt")
        Screen.click("Neuer Artikel")
        // The number field starts at ART-1000 on an empty article store.
        AppDriver.shows("ART-1000")
        // Each field is typed once the screen shows the one before, as a user sees it.
        Screen.type("Bezeichnung", "Wärmetauscher Typ 20")
        AppDriver.shows("[Bezeichnung: Wärmetauscher Typ 20]")
        Screen.type("Verkaufspreis netto", "100,50")
        AppDriver.shows("[Verkaufspreis netto: 100,50]")
        Screen.type("Umsatzsteuer", "19")
        AppDriver.shows("[Umsatzsteuer: 19]")
        Screen.click("Artikel speichern")
        // The list shows the net price. The gross check follows: 100.50 × 1.19 = 119.595, which
        // rounds to 119.60.
        AppDriver.shows("ART-1000 - 100,50 € / Stk")
        // Brutto = Netto + 19 % MwSt, kaufmännisch gerundet.
        assertEquals(119.6, runBlocking { AppDriver.database.getArticleDao().getAllArticles() }.single().grossPrice, 0.001)

        Screen.type("Suche", "Pumpe")
        AppDriver.shows("Zu \"Pumpe\" wurde nichts gefunden.")
        // The lower-case "wärme" finds "Wärmetauscher", so the search ignores case.
        Screen.type("Suche", "wärme")
        AppDriver.shows("ART-1000 - 100,50 € / Stk")
        Screen.click("Artikel deaktivieren")
        AppDriver.shows("ist jetzt inaktiv.")
        assertFalse(runBlocking { AppDriver.database.getArticleDao().getAllArticles() }.single().isActive)
    }

    @Test
    fun articlesFromXlsxSkipTheRowsWithIssues() {
        val activity = AppDriver.start()
        val file = File(activity.cacheDir, "artikel.xlsx")
        XSSFWorkbook().use { book ->
            val sheet = book.createSheet("Artikel")
            // Row 3 has no name, and row 4's "art-1" repeats "ART-1" when case is ignored. Rows
            // count from 1 with the header as row 1.
            listOf(listOf("Artikelnummer", "Bezeichnung", "Preis netto", "MwSt-Satz"), listOf("ART-1", "Dichtung", "10,00", "19"),
                listOf("ART-2", "", "5", "19"), listOf("art-1", "Doppelt", "3", "7")).forEachIndexed { r, cells ->
                val row = sheet.createRow(r); cells.forEachIndexed { c, v -> row.createCell(c).setCellValue(v) }
            }
            file.outputStream().use(book::write)
        }
        AppDriver.open("Artikel")
        Screen.click("Excel-Import")
        AppDriver.shows("Artikel importieren")
        pick(activity, file)
        AppDriver.shows("Bezeichnung *: Bezeichnung")
        Screen.click("Prüfen")
        AppDriver.shows("Zeile 3: Die Bezeichnung fehlt.")
        AppDriver.shows("Zeile 4: Die Artikelnummer \"art-1\" kommt in dieser Datei weiter oben schon vor.")
        Screen.click("Importieren")
        AppDriver.shows("1 Artikel wurden in den Artikelstamm übernommen.")
        val article = runBlocking { AppDriver.database.getArticleDao().getAllArticles() }.single()
        // Gross is 10.00 × 1.19 = 11.9. Comparing lists compares the Double exactly.
        assertEquals(listOf("ART-1", "Dichtung", 11.9), listOf(article.articleNumber, article.name, article.grossPrice))

        Screen.click("Neuer Import")
        Screen.click("Vorlage herunterladen")
        // The template is written asynchronously, so waitFor polls until the file exists.
        AppDriver.waitFor("keine Vorlage") { activity.filesDir.walk().any { it.name == "FieldService-Artikelstamm-Vorlage.xlsx" } }
        WorkbookFactory.create(templateIn(activity, "FieldService-Artikelstamm-Vorlage.xlsx")).use {
            assertEquals("Artikelnummer", it.getSheet("Artikel").getRow(0).getCell(0).stringCellValue)
        }
        Screen.back()
        // Going back shows the article list with the imported row.
        AppDriver.shows("ART-1 - 10,00 € / Stk")
    }

    @Test
    fun ordersFromCsvCreateCustomersAndNumbers() {
        val activity = AppDriver.start()
        val file = File(activity.cacheDir, "auftraege.csv")
        // The CSV starts with a byte-order mark and uses semicolons. Row 2 is valid, row 3 is
        // empty, and row 4 has the date "gestern". Only row 4 gets a message, and only row 2
        // becomes an order.
        file.writeText("\uFEFFKunde;Straße;PLZ;Ort;Termin;Priorität\nErika Muster;Hauptstr. 1;12345;Ulm;30.11.2026 08:00;Hoch\n;;;;;\nOhne Termin;Weg 2;;;gestern;\n")
        AppDriver.open("Aufträge")
        Screen.click("Tagesauftrag importieren")
        AppDriver.shows("Tagesauftrag importieren")
        pick(activity, file)
        AppDriver.shows("Kunde *: Kunde")
        Screen.click("Prüfen")
        AppDriver.shows("Zeile 4: Der Termin \"gestern\" ist kein gültiges Datum.")
        Screen.click("Importieren")
        AppDriver.shows("1 Aufträge wurden angelegt. 1 Kunden wurden neu angelegt.")
        val db = AppDriver.database
        val order = runBlocking { db.getOrderDao().observeActiveOrders().first() }.single()
        val customer = runBlocking { db.getCustomerDao().findByExactName("Erika Muster") }!!
        // The order points at the customer the import created, takes its city, and gets a
        // non-blank number.
        assertEquals(listOf(customer.uuid, "Ulm", true), listOf(order.customerId, order.city, order.orderNumber.isNotBlank()))

        Screen.click("Neuer Import")
        Screen.click("Vorlage herunterladen")
        AppDriver.waitFor("keine Vorlage") { activity.filesDir.walk().any { it.name == "FieldService-Tagesauftrag-Vorlage.xlsx" } }
        WorkbookFactory.create(templateIn(activity, "FieldService-Tagesauftrag-Vorlage.xlsx")).use {
            assertEquals("Auftragsnummer", it.getSheetAt(0).getRow(0).getCell(0).stringCellValue)
        }
        Screen.back()
        // Back in the order list, the imported order appears under its generated number.
        AppDriver.shows(order.orderNumber + " - Serviceauftrag")
    }
}
