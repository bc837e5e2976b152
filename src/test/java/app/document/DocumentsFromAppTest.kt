/*
 * Checks document generation from MainActivity. Order o1 is seeded through the DAOs with a
 * position, a delivery note, an invoice, a repair report and two legal texts. Each of the four
 * document types is then generated on the "Dokumente" screen. Every PDF is read back with pdfText
 * and checked for its title, its number, the order number, the customer, the attached legal text,
 * and either the amounts or the fault text. The last generated document is then viewed, shared,
 * locked and deleted, with the intents and database rows checked at each step. A second order
 * without an invoice shows the fallback to an order sheet.
 */
package app.document

import android.content.Intent
import com.tom_roush.pdfbox.cos.COSString
import com.tom_roush.pdfbox.pdfparser.PDFStreamParser
import com.tom_roush.pdfbox.pdmodel.PDDocument
import de.norvoto.pro.core.database.entity.DeliveryNoteEntity
import de.norvoto.pro.core.database.entity.InvoiceEntity
import de.norvoto.pro.core.database.entity.LegalDocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.RepairReportEntity
import de.norvoto.pro.core.database.model.LegalDocumentType
import de.norvoto.pro.core.database.model.OrderPositionSnapshot
import de.norvoto.pro.testing.AppDriver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Screen
import java.io.File

/** Route "dokumente" from MainActivity: each document type as PDF, shown, shared, locked, deleted. */
@RunWith(RobolectricTestRunner::class)
class DocumentsFromAppTest {
    /**
     * The strings each page shows, read with pdfbox's content-stream parser (WinAnsi). PDFTextStripper
     * needs pdfbox-android's glyph list, an asset of its AAR that the test class path lacks.
     */
    private fun pdfText(path: String): String = PDDocument.load(File(path)).use { document ->
        document.pages.joinToString("\n") { page ->
            PDFStreamParser(page).apply { parse() }.tokens.filterIsInstance<COSString>().joinToString("\n") { String(it.bytes, charset("windows-1252")) }
        }
    }

    @Test
    fun everyDocumentTypeIsWrittenShownSharedLockedAndDeleted() = runBlocking {
        val activity = AppDriver.start()
        val db = AppDriver.database
        // Totals are 200 net plus 38 VAT (19 %), giving 238 gross. The PDFs must show them in
        // German format as 200,00 €, 38,00 € and 238,00 €.
        db.getOrderDao().insert(OrderEntity(uuid = "o1", orderNumber = "AU-2026-7", title = "Bäckerei Huber", totalNet = 200.0,
            totalVat = 38.0, totalGross = 238.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        db.getOrderDao().upsertPositions(listOf(OrderPositionEntity(uuid = "p1", orderId = "o1", name = "Ventil", quantity = 2.0,
            unitNetPrice = 100.0, netTotal = 200.0, vatAmount = 38.0, grossTotal = 238.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev")))
        // The same one-line position list is stored as positionsSnapshot on both the delivery note
        // and the invoice.
        val snapshot = listOf(OrderPositionSnapshot("Ventil", quantity = 2.0, unitNetPrice = 100.0, netTotal = 200.0, vatAmount = 38.0, grossTotal = 238.0))
        db.getDeliveryNoteDao().insert(DeliveryNoteEntity(uuid = "d1", deliveryNoteNumber = "LS-2026-3", orderId = "o1", positionsSnapshot = snapshot,
            totalNet = 200.0, totalVat = 38.0, totalGross = 238.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        db.getInvoiceDao().insert(InvoiceEntity(uuid = "i1", invoiceNumber = "RE-2026-5", orderId = "o1", positionsSnapshot = snapshot,
            totalNet = 200.0, totalVat = 38.0, totalGross = 238.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        db.getRepairReportDao().insertRepairReport(RepairReportEntity(uuid = "r1", orderId = "o1", faultDescription = "Ventil undicht",
            createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        // Legal texts marked "An Belege anhängen" end each document; unmarked ones don't.
        db.getLegalDocumentDao().upsertAll(listOf(
            LegalDocumentEntity(uuid = "l1", documentType = LegalDocumentType.AGB, title = "AGB", contentText = "Es gilt deutsches Recht.",
                isAttachedToDocuments = true, updatedAt = 1, originDeviceId = "dev"),
            LegalDocumentEntity(uuid = "l2", documentType = LegalDocumentType.IMPRESSUM, title = "Impressum", contentText = "Nicht angehängt.",
                updatedAt = 1, originDeviceId = "dev")))

        AppDriver.open("Dokumente")
        AppDriver.shows("Auftrag AU-2026-7 – Bäckerei Huber")
        Screen.click("Auftrag AU-2026-7 – Bäckerei Huber")
        // The order sheet and the repair report carry the order number, while the delivery note
        // and the invoice carry their own numbers. Each generated document is titled "type
        // number".
        val expected = mapOf("Auftragschein" to "AU-2026-7", "Lieferschein" to "LS-2026-3", "Rechnung" to "RE-2026-5", "Reparaturbericht" to "AU-2026-7")
        for ((type, number) in expected) {
            Screen.click(type)
            Screen.click("Beleg erzeugen")
            AppDriver.shows("$type $number wurde erzeugt.")
            // Found by title, because observeDocuments lists every document generated so far in
            // this loop.
            val document = db.getDocumentDao().observeDocuments().first().first { it.title == "$type $number" }
            val text = pdfText(document.filePath)
            listOf(type, number, "AU-2026-7", "Bäckerei Huber", "Es gilt deutsches Recht.").forEach { assertTrue("$type: $it fehlt in\n$text", it in text) }
            // The repair report has no amounts, so its check is the fault text from r1 instead.
            if (type != "Reparaturbericht") listOf("200,00 €", "38,00 €", "238,00 €").forEach { assertTrue("$type: $it fehlt in\n$text", it in text) }
            else assertTrue(text, "Ventil undicht" in text)
            // l2 is not marked for attachment, so its text must stay out of every PDF.
            assertTrue(text, "Nicht angehängt." !in text)
        }
        // Four types give four documents: no generation replaced or doubled another.
        assertEquals(4, db.getDocumentDao().observeDocuments().first().size)

        // The last one (the repair report) is selected: show it, share it, lock it, delete it.
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        Screen.click("Anzeigen")
        // The view intent may be started from the activity or from the application context, so
        // both shadows are tried and the first non-null result is used.
        val view = shadowOf(activity).nextStartedActivity ?: shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        // The PDF is handed over as a content URI of the app's file provider, not as a file path.
        assertTrue(view.data.toString().startsWith("content://de.norvoto.pro.fileprovider/"))
        Screen.click("Teilen")
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so subject
        // and action are read from the inner intent.
        val share = (shadowOf(activity).nextStartedActivity ?: shadow.nextStartedActivity).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Reparaturbericht AU-2026-7", share.getStringExtra(Intent.EXTRA_SUBJECT))

        Screen.click("Festschreiben")
        AppDriver.shows("Reparaturbericht AU-2026-7 (festgeschrieben)")
        // The list shows "(festgeschrieben)" after the title, but the stored title is unchanged,
        // and isFinalized holds the locked state.
        assertTrue(db.getDocumentDao().observeDocuments().first().single { it.title == "Reparaturbericht AU-2026-7" }.isFinalized)
        Screen.click("Dokument löschen")
        AppDriver.shows("Das Dokument wurde gelöscht.")
        // Four documents minus the deleted repair report leaves three.
        assertEquals(3, db.getDocumentDao().observeDocuments().first().size)

        // An order without an invoice gets an order sheet with the hint.
        db.getOrderDao().insert(OrderEntity(uuid = "o2", orderNumber = "AU-2026-8", title = "Meier", createdAt = 2, updatedAt = 2, originDeviceId = "dev"))
        AppDriver.shows("Auftrag AU-2026-8 – Meier")
        Screen.click("Auftrag AU-2026-8 – Meier")
        Screen.click("Rechnung")
        Screen.click("Beleg erzeugen")
        // Asking for an invoice on an order that has none produces an order sheet under the order
        // number instead, and the message says so.
        AppDriver.shows("Auftragschein AU-2026-8 wurde erzeugt. Zu diesem Auftrag gibt es noch keine Rechnung. Stattdessen wurde ein Auftragschein erzeugt.")
    }
}
