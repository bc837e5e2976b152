/*
 * An order goes in; a PDF on disk and an unsaved DocumentEntity come out. generateDocument and
 * regenerateDocument both run through write, which reloads the order and asks buildContent for
 * blocks and a number. It then appends the legal texts, renders through the PdfReportWriter and
 * builds the row. buildContent uses the stored delivery note, invoice or repair report for the
 * order when one exists, and otherwise falls back to an order sheet. snapshotSlip reshapes the
 * order-sheet layout for the two documents that carry their own position snapshot.
 */
package pdf.document

import app.coroutines.intrinsics.FormAnswer
import app.database.dao.CompanyDao
import app.database.dao.MediaAttachmentDao
import app.database.dao.OrderDao
import app.database.dao.RepairReportDao
import app.database.dao.SignatureDao
import app.format.Formats
import app.security.DeviceStore
import app.storage.FileStorage
import app.util3.FormatUtils
import backup.BackupManager
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.DocumentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import de.norvoto.pro.core.database.entity.SignatureEntity
import de.norvoto.pro.core.database.model.DocumentType
import de.norvoto.pro.core.database.model.Ids
import de.norvoto.pro.core.database.model.MediaType
import de.norvoto.pro.core.database.model.OrderPositionSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Belegerzeuger (OrderDocumentService): schreibt Auftragschein, Lieferschein, Rechnung und
 * Reparaturbericht eines Auftrags als PDF in <baseDir>/documents und liefert die Dokumentzeile,
 * die der Aufrufer speichert. Alle Belege haben das Layout des Auftragscheins mit eigenem Titel,
 * eigener Nummer und eigenem Inhalt. Fehlen die Daten für den gewünschten Typ, entsteht ein
 * Auftragschein mit Hinweis.
 */
class NetworkClient(
    private val documentBuilder: PdfReportWriter,
    private val orderDao: OrderDao,
    private val companyDao: CompanyDao,
    private val repairReportDao: RepairReportDao,
    private val mediaAttachmentDao: MediaAttachmentDao,
    private val signatureDao: SignatureDao,
    private val fileStorage: FileStorage,
    private val backupManager: BackupManager,
    private val deviceStore: DeviceStore,
) {
    /** Erzeugt einen neuen Beleg (Fassung 1) zum Auftrag. */
    suspend fun generateDocument(order: OrderEntity, type: DocumentType): GeneratedDocument =
        write(order, type, null)

    /**
     * Schreibt einen Beleg mit dem aktuellen Stand neu: neue uuid und Datei, Fassung + 1;
     * Festschreibung und Unterschriftsdaten der alten Zeile bleiben.
     */
    suspend fun regenerateDocument(document: DocumentEntity, order: OrderEntity): GeneratedDocument =
        write(order, document.documentType, document)

    /**
     * Runs entirely on the IO dispatcher because it reads the database, creates a file and writes
     * the PDF. previous is null for a new document and is the old row on regeneration.
     */
    private suspend fun write(order: OrderEntity, type: DocumentType, previous: DocumentEntity?): GeneratedDocument =
        withContext(Dispatchers.IO) {
            // Reloads the order by uuid so the PDF reflects the stored state. If no row is found,
            // the passed entity is used as it is.
            val current = orderDao.findByUuid(order.uuid) ?: order
            // The number comes from the chosen source: the delivery note number, the invoice
            // number, or the order number for repair reports and fallbacks.
            val (built, number) = buildContent(current, type)
            // This can differ from the requested type when buildContent falls back to an order
            // sheet. The file name stem, title and stored documentType then all follow the order
            // sheet.
            val effectiveType = built.effectiveType
            val directory = File(fileStorage.baseDir, "documents")
            // The entity below takes its name, path and size from the returned file, not from this
            // stem.
            val file = FileStorage.createUniqueFile(directory, "${effectiveType.fileNameStem}_$number", "pdf")
            // Die als „An Belege anhängen“ markierten Rechtstexte stehen am Ende des Belegs.
            val legalTexts = backupManager.database.getLegalDocumentDao().getAllLegalDocuments()
                .filter { it.isAttachedToDocuments }
                .flatMap { listOf(Heading(it.title), Paragraph(it.contentText)) }
            // If writing fails, the partly written file is deleted and the exception is rethrown,
            // so no entity is built and no stray PDF remains.
            try {
                documentBuilder.writePdf(built.content.copy(blocks = built.content.blocks + legalTexts), file)
            } catch (exception: Exception) {
                file.delete()
                throw exception
            }
            // createdAt and updatedAt share one timestamp, so a regenerated document gets a fresh
            // createdAt rather than the previous row's.
            val now = System.currentTimeMillis()
            // The uuid is always new, never the previous one. The version counts up from the
            // previous row: none gives 1, and version 3 gives 4. Checksum and size come from the
            // new file. Finalization, signer name, signature time and coordinates are copied from
            // the previous row, or are false/null for a new document.
            val entity = DocumentEntity(
                uuid = Ids.newUuid(),
                orderId = current.uuid,
                customerId = current.customerId,
                documentType = effectiveType,
                title = "${effectiveType.label} $number",
                fileName = file.name,
                filePath = file.absolutePath,
                sizeBytes = file.length(),
                version = (previous?.version ?: 0) + 1,
                isFinalized = previous?.isFinalized ?: false,
                checksum = BackupManager.sha256(file),
                signatureName = previous?.signatureName,
                signatureTimestamp = previous?.signatureTimestamp,
                latitude = previous?.latitude,
                longitude = previous?.longitude,
                createdAt = now,
                updatedAt = now,
                originDeviceId = deviceStore.deviceId(),
            )
            // Joins the action sentence with the fallback note and drops the note when blank. For
            // example, an invoice requested without an invoice gives the order-sheet sentence
            // followed by the note.
            val action = if (previous == null) "erzeugt" else "neu erzeugt"
            GeneratedDocument(entity, listOf("${effectiveType.label} $number wurde $action.", built.note).filter { it.isNotBlank() }.joinToString(" "))
        }

    /** Inhalt und Belegnummer für den Typ; ohne passende Daten ein Auftragschein mit Hinweis. */
    private suspend fun buildContent(order: OrderEntity, type: DocumentType): Pair<BuiltContent, String> {
        // The company may be null. The payment lines check for that before reading the bank and
        // tax fields.
        val company = companyDao.findCompany()
        // Takes only the first emission of the signature flow, sorts it oldest first, and turns
        // each signature into a SignatureEntry.
        val signatures = signatureDao.observeSignaturesByOrderId(order.uuid).first()
            .sortedBy { it.signedAt }
            .map(::signatureEntry)
        val database = backupManager.database
        // Each branch returns directly when its record exists. A missing record, or any other
        // type, leaves the when and reaches the order-sheet fallback below.
        when (type) {
            // Only the first delivery note found for the order is used; any others are ignored.
            DocumentType.DELIVERY_NOTE -> database.getDeliveryNoteDao().findByOrderId(order.uuid).firstOrNull()?.let { note ->
                val rows = listOf("Lieferscheinnummer" to note.deliveryNoteNumber, "Lieferdatum" to Formats.formatDateTime(note.issuedAt))
                val content = snapshotSlip(order, company, signatures, "Lieferschein", note.deliveryNoteNumber, rows,
                    note.positionsSnapshot, note.totalNet, note.totalVat, note.totalGross, note.notes, emptyList())
                return BuiltContent(content, type, "") to note.deliveryNoteNumber
            }
            // As with delivery notes, only the first invoice found for the order is used.
            DocumentType.INVOICE -> database.getInvoiceDao().findByOrderId(order.uuid).firstOrNull()?.let { invoice ->
                val rows = listOf(
                    "Rechnungsnummer" to invoice.invoiceNumber,
                    "Rechnungsdatum" to Formats.formatDateTime(invoice.issuedAt),
                    "Fällig am" to Formats.formatDateTime(invoice.dueAt)
                )
                // These blocks go right under the totals. The payment term line is always added,
                // the bank line only with a non-blank IBAN, and the tax line only when at least
                // one of the two tax ids is set.
                val payment = buildList<ContentBlock> {
                    add(Paragraph("Zahlbar innerhalb von ${invoice.paymentTermDays} Tagen ohne Abzug."))
                    if (company != null && company.iban.isNotBlank()) {
                        add(Paragraph("Bankverbindung: ${company.bankName} · IBAN ${company.iban} · BIC ${company.bic}"))
                    }
                    if (company != null && (company.taxNumber.isNotBlank() || company.vatId.isNotBlank())) {
                        // Blank ids are dropped before joining. For example, only a VAT id gives a
                        // single "USt-IdNr.: …" entry with no separator.
                        add(Paragraph(listOf("Steuernummer" to company.taxNumber, "USt-IdNr." to company.vatId)
                            .filter { it.second.isNotBlank() }.joinToString(" · ") { "${it.first}: ${it.second}" }))
                    }
                }
                val content = snapshotSlip(order, company, signatures, "Rechnung", invoice.invoiceNumber, rows,
                    invoice.positionsSnapshot, invoice.totalNet, invoice.totalVat, invoice.totalGross, invoice.notes, payment)
                return BuiltContent(content, type, "") to invoice.invoiceNumber
            }
            // Searches the first emission of all repair reports for the first one whose orderId
            // matches this order.
            DocumentType.REPAIR_REPORT -> repairReportDao.observeRepairReports().first().firstOrNull { it.orderId == order.uuid }?.let { report ->
                val photos = mediaAttachmentDao.observeActiveMedia().first()
                    .filter { it.reportId == report.uuid && it.mediaType == MediaType.PHOTO }
                // Block order: order info with an optional editor row, then a heading and
                // paragraph for each non-blank text field, the photos, a 12 pt spacer, and the
                // signatures.
                val blocks = buildList<ContentBlock> {
                    val rows = PdfReportWriter.orderInfoRows(order).toMutableList()
                    if (report.createdByName.isNotBlank()) rows.add("Bearbeitet von" to report.createdByName)
                    add(KeyValues(rows))
                    listOf(
                        "Fehlerbeschreibung" to report.faultDescription,
                        "Durchgeführte Maßnahmen" to report.measures,
                        "Zustand vorher" to report.conditionBefore,
                        "Zustand nachher" to report.conditionAfter,
                        "Empfehlung" to report.recommendation,
                        "Zusätzliche Arbeiten" to report.additionalWork
                    ).filter { it.second.isNotBlank() }.forEach { (title, text) ->
                        add(Heading(title))
                        add(Paragraph(text))
                    }
                    if (photos.isNotEmpty()) {
                        add(Heading("Fotos"))
                        // Uses the annotated image when its path is non-null and non-blank,
                        // otherwise the original local path.
                        photos.forEach { add(Image(it.annotatedPath?.takeIf(String::isNotBlank) ?: it.localPath, it.caption)) }
                    }
                    add(Spacer(height = 12))
                    addAll(PdfReportWriter.signatureSection(signatures))
                }
                // The slip is built only for its remaining fields. Title, subtitle and blocks are
                // replaced, so an empty position list is enough.
                val slip = PdfReportWriter.buildOrderSlip(order, emptyList(), company, signatures)
                val content = slip.copy(title = "Reparaturbericht", subtitle = "Reparaturbericht zu Auftrag ${order.orderNumber}", blocks = blocks)
                // Repair reports use the order number as their document number.
                return BuiltContent(content, type, "") to order.orderNumber
            }
            else -> Unit
        }
        // Filtering by orderId keeps only this order's positions from what loadPositions returns.
        val positions = orderDao.loadPositions(listOf(order)).filter { it.orderId == order.uuid }
        // An order-sheet request gets an empty note and no suffix. Every other type gets its own
        // sentence plus the sentence saying an order sheet was made instead.
        val note = when (type) {
            DocumentType.ORDER_SHEET -> ""
            DocumentType.DELIVERY_NOTE -> "Zu diesem Auftrag gibt es noch keinen Lieferschein."
            DocumentType.INVOICE -> "Zu diesem Auftrag gibt es noch keine Rechnung."
            DocumentType.REPAIR_REPORT -> "Zu diesem Auftrag gibt es noch keinen Reparaturbericht."
            else -> "„${type.label}“ entsteht nicht aus einem Auftrag."
        }.let { if (it.isEmpty()) it else "$it Stattdessen wurde ein Auftragschein erzeugt." }
        // The fallback always reports ORDER_SHEET as the effective type, so write titles and names
        // the file as an order sheet.
        return BuiltContent(PdfReportWriter.buildOrderSlip(order, positions, company, signatures), DocumentType.ORDER_SHEET, note) to order.orderNumber
    }

    /**
     * Auftragschein-Layout für Lieferschein und Rechnung: eigener Titel und eigene Nummer, die
     * Positionen und Summen aus dem Snapshot, [extra] direkt unter den Summen.
     */
    private fun snapshotSlip(
        order: OrderEntity,
        company: CompanyEntity?,
        signatures: List<SignatureEntry>,
        title: String,
        number: String,
        rows: List<FormAnswer>,
        snapshot: List<OrderPositionSnapshot>,
        net: Double,
        vat: Double,
        gross: Double,
        notes: String,
        extra: List<ContentBlock>
    ): PdfDocumentContent {
        // Snapshot lines become position entities used only for layout: blank uuid and device id,
        // zero timestamps, and sortOrder taken from the list index to keep snapshot order.
        val positions = snapshot.mapIndexed { index, position ->
            OrderPositionEntity(
                uuid = "", orderId = order.uuid, positionType = position.positionType, name = position.name,
                description = position.description, quantity = position.quantity, unit = position.unit,
                unitNetPrice = position.unitNetPrice, discountPercent = position.discountPercent,
                vatRate = position.vatRate, netTotal = position.netTotal, vatAmount = position.vatAmount,
                grossTotal = position.grossTotal, sortOrder = index, createdAt = 0L, updatedAt = 0L, originDeviceId = ""
            )
        }
        // Totals come from the document. The document's notes win unless blank, in which case the
        // order's notes stay.
        val billed = order.copy(totalNet = net, totalVat = vat, totalGross = gross, notes = notes.ifBlank { order.notes })
        val slip = PdfReportWriter.buildOrderSlip(billed, positions, company, signatures)
        // The slip's first block (the order's key values) gives way to the document's own rows.
        val body = slip.blocks.drop(1).toMutableList()
        // Inserts the extra blocks right after the first Totals block. With no Totals block,
        // indexOfFirst gives -1, so the insert index is 0 and the blocks go to the start of the
        // body.
        body.addAll(body.indexOfFirst { it is Totals } + 1, extra)
        // The document's own rows come first, followed by the order info rows, in one key-value
        // block at the top.
        return slip.copy(
            title = title,
            subtitle = "$title $number",
            blocks = listOf(KeyValues(rows + PdfReportWriter.orderInfoRows(order))) + body
        )
    }

    private fun signatureEntry(signature: SignatureEntity): SignatureEntry {
        // The detail line appears only when the formatted coordinates are non-blank. The label
        // combines the fixed text with the signer role's label.
        val location = FormatUtils.formatCoordinates(signature.latitude, signature.longitude)
        return SignatureEntry(
            path = signature.signaturePath,
            name = signature.signerName,
            timestamp = Formats.formatEpochDateTime(signature.signedAt),
            label = "Unterschrift ${signature.signerRole.label}",
            detail = if (location.isBlank()) "" else "Standort: $location"
        )
    }
}
