/*
 * Builds a demo data set, writes a drawn placeholder JPEG for each media attachment and a
 * stroke-rendered image for each signature, and seeds the assembled DemoStock through writer.
 * seedDemoData drives the whole flow. It renders the files, builds the stock and seeds it. It then
 * creates and writes documents per order and gives outbox entries the PDF path of their document.
 * Finally it re-creates signed documents and returns the counts. storeSignedDocuments works on the
 * list returned by createDocumentsForOrders, so it must run after that call.
 */
package app.demo2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.annotation.SignaturePoint
import app.annotation.SignatureStroke
import app.annotation.StrokeExporter
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.model.DocumentType
import java.io.File
import java.time.LocalDate

/**
 * Spielt den Demo-Bestand ein und erzeugt dazu Belege, Foto-Anlagen und Unterschrift-Grafiken.
 */
class DemoDataSeeder2(
    private val writer: DemoSeeder,
    private val dateiErzeuger: FileStorageHolder,
    private val documentFactory: OrderDocumentReplacer,
    private val documentStore: DocumentWriter
) {
    /**
     * Pro Demo-Auftrag ein Auftragsschein, bei abgeschlossenen Aufträgen zusätzlich eine Rechnung
     * und bei vorhandenem Reparaturbericht ein Bericht.
     */
    suspend fun createDocumentsForOrders(stock: DemoStock): List<DocumentEntity> {
        // Only orders whose description contains "Demo-Auftrag" get documents, and the sort
        // decides which order receives which running number.
        val demoOrders = stock.orders
            .filter { it.description.contains("Demo-Auftrag") }
            .sortedWith(OrderComparator())
        // Collected into a set so each order is checked for a repair report with one lookup.
        val ordersWithReport = stock.repairReports.map { it.orderId }.toSet()
        val documents = mutableListOf<DocumentEntity>()

        // The number is index plus one, padded to four digits: index 0 gives "0001" and index 11
        // gives "0012"; padStart never truncates, so index 9999 gives "10000".
        demoOrders.forEachIndexed { index, order ->
            val number = (index + 1).toString().padStart(4, '0')
            // Every demo order gets an order sheet, so one order yields one to three documents.
            documents += documentFactory.replaceDocument(
                "d3m0-beleg-auftragschein-$number",
                order,
                DocumentType.ORDER_SHEET
            )
            // Finalized orders also get an invoice under the same number.
            if (order.isFinalized) {
                documents += documentFactory.replaceDocument(
                    "d3m0-beleg-rechnung-$number",
                    order,
                    DocumentType.INVOICE
                )
            }
            // A report document is added only when some repair report points at this order's uuid.
            if (order.uuid in ordersWithReport) {
                documents += documentFactory.replaceDocument(
                    "d3m0-beleg-bericht-$number",
                    order,
                    DocumentType.REPAIR_REPORT
                )
            }
        }
        return documents
    }

    /**
     * Speichert die unterschriebenen Belege neu, damit ihr PDF die Unterschrift mitträgt.
     * Liefert die Zahl der nachgerüsteten Dokumente zurück.
     */
    suspend fun storeSignedDocuments(stock: DemoStock, documents: List<DocumentEntity>): Int {
        // Signatures without a documentId are dropped; if none remains, nothing is re-created and
        // 0 is returned.
        val signedDocumentIds = stock.signatures.mapNotNull { it.documentId }.toSet()
        if (signedDocumentIds.isEmpty()) return 0

        var count = 0
        // A document whose orderId matches no order in the stock is skipped and not counted.
        documents.filter { it.uuid in signedDocumentIds }.forEach { document ->
            val order = stock.orders.find { it.uuid == document.orderId } ?: return@forEach
            val signedDocument = documentFactory.recreateDocument(document, order)
            // Each re-created document is written in its own call.
            documentStore.writeDocuments(listOf(signedDocument))
            count++
        }
        return count
    }

    /** Spielt den Demo-Bestand ein, erzeugt Belege, Foto-Anlagen und Unterschrift-Grafiken und liefert eine Zusammenfassung. */
    suspend fun seedDemoData(deviceId: String, today: LocalDate): DemoSeedResult {
        // All seeded records come from this seeder, built from the given date and device id.
        val seeder = DemoDataSeeder(today, deviceId)
        val fileStorage = dateiErzeuger.fileStorage

        // Foto-Anlagen als Demo-Grafik rendern
        val mediaAttachments = seeder.mediaAttachments.toList().map { media ->
            val targetFile = File(fileStorage.mediaDirectory(), File(media.localPath).name)
            // runCatching swallows any drawing or write failure; the record is still returned, and
            // File.length() then reports 0 for a missing file.
            runCatching {
                // Draws a fixed 1280 by 960 scene; 691.2 is 72 percent of 960, the line between
                // wall and floor.
                val bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                // Hintergrund: Wand oben, Boden unten
                paint.color = Color.rgb(214, 207, 196)
                canvas.drawRect(0f, 0f, 1280f, 691.2f, paint)
                paint.color = Color.rgb(138, 130, 120)
                canvas.drawRect(0f, 691.2f, 1280f, 960f, paint)
                paint.color = Color.rgb(176, 122, 74)
                // A vertical strip from x 120 to 168 over the wall, with a darker 26-pixel cap
                // drawn next.
                canvas.drawRect(120f, 0f, 168f, 691.2f, paint)
                paint.color = Color.rgb(120, 82, 48)
                canvas.drawRect(120f, 0f, 168f, 26f, paint)
                // Gerät an der Wand (abstrakter weißer Kasten)
                val device = RectF(300f, 190f, 720f, 640f)
                paint.color = Color.rgb(238, 238, 236)
                canvas.drawRoundRect(device, 26f, 26f, paint)
                paint.color = Color.rgb(206, 206, 203)
                // Shades the bottom 70 pixels of the device box with the same corner radius.
                canvas.drawRoundRect(RectF(device.left, device.bottom - 70f, device.right, device.bottom), 26f, 26f, paint)
                // Bedienfeld
                paint.color = Color.rgb(38, 44, 48)
                canvas.drawRoundRect(RectF(350f, 245f, 470f, 315f), 10f, 10f, paint)
                paint.color = Color.rgb(126, 196, 138)
                canvas.drawRoundRect(RectF(362f, 262f, 458f, 296f), 6f, 6f, paint)
                // Rohrleitungen
                paint.color = Color.rgb(176, 122, 74)
                canvas.drawRect(480f, device.bottom, 540f, 760f, paint)
                canvas.drawRect(540f, 730f, 900f, 776f, paint)
                paint.color = Color.rgb(246, 246, 244)
                // Filled disc first, then the same circle outlined with an 8-pixel stroke.
                canvas.drawCircle(900f, 300f, 78f, paint)
                paint.color = Color.rgb(60, 64, 68)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = 8f
                canvas.drawCircle(900f, 300f, 78f, paint)
                // Style goes back to FILL before the following shapes are drawn.
                paint.style = Paint.Style.FILL
                paint.color = Color.rgb(40, 44, 48)
                canvas.drawPath(Path().apply { moveTo(900f, 300f); lineTo(944f, 258f) }, paint)
                canvas.drawCircle(900f, 300f, 10f, paint)
                paint.color = Color.rgb(64, 68, 72)
                paint.strokeWidth = 10f
                canvas.drawPath(Path().apply { moveTo(760f, 0f); cubicTo(800f, 90f, 740f, 140f, 790f, 220f) }, paint)
                // Parent directories are created before the stream opens.
                targetFile.parentFile?.mkdirs()
                // JPEG at quality 88; use closes the stream.
                targetFile.outputStream().use { output ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 88, output)
                }
                bitmap.recycle()
            }
            // Keeps every other field, pointing the record at the new file and its actual size.
            media.copy(
                localPath = targetFile.absolutePath,
                sizeBytes = targetFile.length()
            )
        }

        // Unterschrift-Grafiken erzeugen
        val signatures = seeder.signatures.toList().map { signature ->
            val signatureDirectory = File(fileStorage.baseDirectory, "signatures")
            // The signatures directory under the base directory is created on each pass; mkdirs is
            // a no-op once it exists.
            signatureDirectory.mkdirs()
            // Only the file name of the seeded path is kept.
            val targetFile = File(signatureDirectory, File(signature.signaturePath).name)
            // First matching substring wins: a name containing both "Huber" and "Mustermann" gets
            // the first signer's strokes.
            val templates = when {
                signature.signerName.contains("Huber") -> DemoTemplates.firstSignerStrokes
                signature.signerName.contains("Mustermann") -> DemoTemplates.secondSignerStrokes
                else -> DemoTemplates.defaultStrokes
            }
            // Each template point is indexed as x at 0 and y at 1.
            val strokes = templates.map { template ->
                SignatureStroke(template.map { point -> SignaturePoint(point[0], point[1]) })
            }
            StrokeExporter.renderStrokesToFile(targetFile, strokes)
            signature.copy(signaturePath = targetFile.absolutePath)
        }

        // Bundles seeder data with the rewritten media and signature records; formDefinitions
        // holds only the checklist form.
        val stock = DemoStock(
            company = seeder.company,
            legalDocuments = seeder.legalDocuments,
            numberRanges = seeder.numberRanges,
            deviceSettings = seeder.deviceSettings,
            users = seeder.users,
            articles = seeder.articles,
            customers = seeder.customers,
            orders = seeder.orders.toList(),
            positions = seeder.orderPositions.toList(),
            timeEntries = seeder.timeEntries.toList(),
            formDefinitions = listOf(seeder.checklistForm),
            formSubmissions = seeder.formSubmissions.toList(),
            repairReports = seeder.repairReports.toList(),
            mediaAttachments = mediaAttachments,
            signatures = signatures,
            outboxEntries = seeder.outboxEntries.toList(),
            syncClients = seeder.syncClients.toList()
        )

        // Seeding runs before documents are created; its total feeds recordsTotal.
        val seeded = writer.seedDemoData(stock)
        val documents = createDocumentsForOrders(stock)
        // The write is skipped when no demo order produced a document.
        if (documents.isNotEmpty()) {
            documentStore.writeDocuments(documents)
        }
        val renderedSignatures = writer.countAll(stock.signatures)

        // Ausgangs-Einträgen das PDF des zugehörigen Belegs als Anhang mitgeben
        val pdfPathByDocumentId = documents.associate { it.uuid to it.filePath }
        val outboxEntries = stock.outboxEntries.map { entry ->
            val pdfPath = entry.documentId?.let { documentId -> pdfPathByDocumentId[documentId] }
            // Only entries whose documentId maps to a non-blank path get exactly that one
            // attachment; all others pass unchanged.
            if (pdfPath != null && pdfPath.isNotBlank()) {
                entry.copy(attachmentPaths = listOf(pdfPath))
            } else {
                entry
            }
        }

        // Counts the updated entries, not stock.outboxEntries, which still lack the attachments.
        val renderedMail = writer.countPending(ArrayList(outboxEntries))
        // Runs after the documents are written, re-creating only those that a signature
        // references.
        val reseededDocuments = storeSignedDocuments(stock, documents)

        val ordersTotal = stock.orders.size
        val demoOrdersTotal = stock.countDemoOrders()
        val documentsTotal = documents.size
        // Sums the three counts, for example 120 seeded records plus 3 signatures plus 5 mails
        // gives 128.
        val recordsTotal = seeded.total() + renderedSignatures + renderedMail

        // The signature sentence is added only when at least one document was re-created.
        val message = buildString {
            append("Der Demo-Bestand wurde eingespielt: $recordsTotal Datensätze, ")
            append("$ordersTotal Aufträge (davon $demoOrdersTotal Demo-Aufträge) und $documentsTotal Belege.")
            if (reseededDocuments > 0) {
                append(" $reseededDocuments Belege enthalten jetzt eine Unterschrift.")
            }
            append(" Die Daten lassen sich jederzeit über die Datensicherung zurücksetzen.")
        }
        // Returns the counts behind the message so callers need not parse it.
        return DemoSeedResult(
            message = message,
            datensaetze = recordsTotal,
            auftraege = ordersTotal,
            demoAuftraege = demoOrdersTotal,
            belege = documentsTotal,
            unterschriften = renderedSignatures,
            wartendeMails = renderedMail
        )
    }
}
