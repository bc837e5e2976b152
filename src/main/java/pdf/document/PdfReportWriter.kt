/*
 * Turns order data, or ready-made report figures, into a PdfDocumentContent made of ordered
 * content blocks with company branding, and writes that content to a file in two rendering passes.
 * The companion builders are pure and are shared by both document kinds: company header lines,
 * footer, logo path and accent colour come from the optional CompanyEntity, and a null company
 * yields empty header lines, empty text and the default colour. writePdf is the only step that
 * touches the file system, and it needs a fully built content object.
 */
package pdf.document

import android.graphics.pdf.PdfDocument
import app.coroutines.intrinsics.FormAnswer
import app.format.Formats
import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.entity.OrderPositionEntity
import java.io.File
import java.io.FileOutputStream

/**
 * Baut [PdfDocumentContent] aus Order-Daten bzw. Kennzahlen auf und erzeugt die PDF-Datei.
 *
 * Reiner Formatierer: keine IO außer dem finalen [writePdf]; Reports/Statistik kommen als
 * fertig aufgebaute Kennzahlen.
 */
class PdfReportWriter(val pdfGenerator: PdfBlockLayout) {

    /** Erzeugt die komplette PDF-Datei. */
    fun writePdf(content: PdfDocumentContent, outputFile: File) {
        // The parent is null for a bare file name, so no directory is created in that case.
        outputFile.parentFile?.mkdirs()
        // Layout-Pass: Seitenzahl bestimmen (Zeichnungen gehen verloren).
        val layoutDocument = PdfDocument()
        // This pass only counts pages, so it gets pageCount = 0, and its document is closed
        // without ever being written.
        val layout = PdfPageWriter(pdfGenerator, layoutDocument, content, pageCount = 0)
        for (block in content.blocks) {
            layout.renderBlock(block)
        }
        layout.finishPage()
        // The page index reached after the final finishPage becomes the total page count for the
        // drawing pass.
        val totalPages = layout.pageState.pageIndex
        layoutDocument.close()
        // Zeichnen-Pass mit korrekter Gesamtseitenzahl.
        val document = PdfDocument()
        // Closing the document in finally releases it even when rendering or writing the file
        // throws.
        try {
            // The blocks are rendered again in the same order, so the pagination matches the
            // counting pass.
            val writer = PdfPageWriter(pdfGenerator, document, content, totalPages)
            for (block in content.blocks) {
                writer.renderBlock(block)
            }
            writer.finishPage()
            FileOutputStream(outputFile).use { stream -> document.writeTo(stream) }
        } finally {
            document.close()
        }
    }

    companion object {

        // ---- Auftragsbeleg -----------------------------------------------

        fun buildOrderSlip(
            order: OrderEntity,
            positions: List<OrderPositionEntity>,
            company: CompanyEntity?,
            signatures: List<SignatureEntry>
        ): PdfDocumentContent {
            // Block order sets the order on the page: key facts, services table, totals, spacer,
            // declaration, then any signatures.
            val blocks = buildList {
                add(KeyValues(orderInfoRows(order)))

                add(Heading("Leistungen"))
                add(positionsTable(positions))
                add(
                    Totals(
                        net = order.totalNet,
                        vat = order.totalVat,
                        gross = order.totalGross,
                        additionalLines = orderNotes(order, company)
                    )
                )

                // Abstand vor der Unterschriftserklärung.
                add(Spacer(height = 12))
                // When any signature is present, the text says the signature was captured
                // electronically; otherwise it asks for a signature on the printed slip.
                add(
                    Paragraph(
                        if (signatures.isNotEmpty()) SIGNATURE_STORED_DECLARATION
                        else SIGNATURE_DECLARATION
                    )
                )
                // With no signatures this adds nothing, so the slip has no signature heading.
                addAll(signatureSection(signatures))
            }

            return PdfDocumentContent(
                title = "Auftragschein",
                subtitle = "Auftrag ${order.orderNumber}",
                companyLines = companyHeaderLines(company),
                recipientLines = orderHeaderLines(order),
                footerText = footerText(company),
                logoPath = logoPath(company),
                accentColor = accentColor(company),
                blocks = blocks
            )
        }

        /**
         * Optional rows are skipped when blank. The address row appears only when the street is
         * non-blank, and it joins street, postal code and city as "street, postcode city".
         */
        fun orderInfoRows(order: OrderEntity): List<FormAnswer> = buildList {
            add("Auftragsnummer" to order.orderNumber)
            add("Kunde" to order.title)
            if (order.street.isNotBlank()) {
                add("Anschrift" to "${order.street}, ${order.postalCode} ${order.city}")
            }
            if (order.contactPhone.isNotBlank()) add("Telefon" to order.contactPhone)
            if (order.contactEmail.isNotBlank()) add("E-Mail" to order.contactEmail)

            add("Termin" to Formats.formatDateTime(order.scheduledAt))
            add("Priorität" to order.priority.label)
            add("Status" to order.status.label)
            // A null employee name is treated as empty, so the technician row is left out.
            if (order.assignedEmployeeName.orEmpty().isNotBlank()) {
                add("Techniker" to order.assignedEmployeeName.orEmpty())
            }
        }

        fun orderHeaderLines(order: OrderEntity): List<String> = buildList {
            // A blank customer title falls back to the order number, so the recipient block always
            // has at least one line.
            add(order.title.ifBlank { "Auftrag ${order.orderNumber}" })
            if (order.street.isNotBlank()) add(order.street)
            // Blank parts are dropped before joining, so an empty postal code with city "Köln"
            // gives "Köln" and not " Köln".
            val cityLine = listOf(order.postalCode, order.city).filter { it.isNotBlank() }.joinToString(" ")
            if (cityLine.isNotBlank()) add(cityLine)
        }

        fun orderNotes(order: OrderEntity, company: CompanyEntity?): List<String> = buildList {
            // These lines appear beneath the totals, in order: discount, small-business VAT
            // notice, free-text note.
            if (order.discountPercent > 0) {
                add("Auftragsrabatt: ${Formats.trimmed(order.discountPercent)} %")
            }
            if (company?.isSmallBusiness == true) {
                add("Gemäß § 19 UStG wird keine Umsatzsteuer berechnet (Kleinunternehmerregelung).")
            }
            if (order.notes.isNotBlank()) add("Hinweis: ${order.notes}")
        }

        // ---- Admin-Report ------------------------------------------------

        fun buildManagementReport(
            subtitle: String,
            keyValues: List<FormAnswer>,
            sections: List<PdfSection>,
            company: CompanyEntity?
        ): PdfDocumentContent {
            val blocks = buildList {
                add(KeyValues(keyValues))
                for (section in sections) {
                    add(Heading(section.title))
                    // A section without rows gets an explanatory paragraph instead of an empty
                    // table.
                    if (section.rows.isEmpty()) {
                        add(Paragraph("Für diesen Zeitraum liegen keine Daten vor."))
                    } else {
                        add(
                            Table(
                                header = section.headers,
                                rows = section.rows,
                                rightAlignedColumns = section.rightAlignedColumns,
                                columnWidths = section.columnWeights
                            )
                        )
                    }
                }
            }

            return PdfDocumentContent(
                title = "Management-Report",
                subtitle = subtitle,
                companyLines = companyHeaderLines(company),
                footerText = footerText(company),
                logoPath = logoPath(company),
                accentColor = accentColor(company),
                blocks = blocks
            )
        }

        // ---- Dokument-Polish ---------------------------------------------

        fun companyHeaderLines(company: CompanyEntity?): List<String> {
            // Without a company profile the header has no company lines.
            if (company == null) return emptyList()
            return buildList {
                // The company name is always the first line; each other field is added only when
                // non-null and non-blank.
                add(company.companyName)
                if (!company.street.isNullOrBlank()) add(company.street)
                val city = listOf(company.postalCode, company.city)
                    .filter { !it.isNullOrBlank() }
                    .joinToString(" ")
                if (city.isNotBlank()) add(city)
                if (!company.phone.isNullOrBlank()) add("Telefon: ${company.phone}")
                if (!company.email.isNullOrBlank()) add(company.email)
                if (!company.website.isNullOrBlank()) add(company.website)
            }
        }

        /** Footertext: der konfigurierte Text des Unternehmens oder leer. */
        fun footerText(company: CompanyEntity?): String = company?.footerText ?: ""

        /**
         * Surrounding whitespace is trimmed; a null company or null path gives an empty string.
         */
        fun logoPath(company: CompanyEntity?): String = company?.logoPath?.trim().orEmpty()

        /** Akzentfarbe aus dem Firmenprofil (sechsstelliger Hex-Wert); Fallback 0x1565C0. */
        fun accentColor(company: CompanyEntity?): Int {
            // Only exactly six characters are accepted after the optional "#" is removed; for
            // example "#2E7D32" becomes "2E7D32". Any other length falls back to the default
            // colour.
            val hex = company?.accentColorHex?.trim()?.removePrefix("#").orEmpty()
            // Characters that are not hex make parsing fail, and the default colour is used as
            // well.
            val value = if (hex.length == 6) hex.toLongOrNull(16) else null
            // OR-ing 0xFF into the top byte makes the colour fully opaque ARGB; for example
            // 0x1565C0 becomes 0xFF1565C0.
            return (value ?: 0x1565C0L).toInt() or (0xFF shl 24)
        }

        // ---- Unterschriften ----------------------------------------------

        fun signatureSection(signatures: List<SignatureEntry>): List<ContentBlock> {
            // Returning an empty list lets callers add the result with addAll without checking for
            // signatures.
            if (signatures.isEmpty()) return emptyList()
            return buildList {
                add(Heading("Unterschriften"))
                for (entry in signatures) {
                    add(Signature(entry.path, entry.name, entry.timestamp, entry.label, entry.detail))
                }
            }
        }

        // ---- Tabellenaufbau ----------------------------------------------

        fun positionsTable(positions: List<OrderPositionEntity>): Table {
            val header = listOf("Pos.", "Bezeichnung", "Menge", "Einzel", "Rabatt", "Netto", "MwSt.", "Brutto")
            // Rows are sorted by sortOrder and then numbered from 1 in that order, so gaps or odd
            // values in sortOrder never show on the slip.
            val rows = positions.sortedBy { it.sortOrder }.mapIndexed { index, position ->
                listOf(
                    (index + 1).toString(),
                    position.name,
                    "${Formats.trimmed(position.quantity)} ${position.unit}",
                    Formats.euro(position.unitNetPrice),
                    if (position.discountPercent > 0) "${Formats.trimmed(position.discountPercent)} %" else "-",
                    Formats.euro(position.netTotal),
                    Formats.euro(position.vatAmount),
                    Formats.euro(position.grossTotal)
                )
            }
            // Columns 2, 3, 5, 6 and 7 (quantity, unit price, net, VAT, gross) are right-aligned,
            // while the discount column stays left-aligned. The eight weights add up to 100, and
            // the description column takes 34 of them.
            return Table(
                header = header,
                rows = rows,
                rightAlignedColumns = setOf(2, 3, 5, 6, 7),
                columnWidths = listOf(6, 34, 12, 10, 8, 10, 10, 10)
            )
        }

        // ---- Konstanten --------------------------------------------------

        private const val SIGNATURE_DECLARATION =
            "Mit der Unterschrift auf dem Auftragschein wird bestätigt, dass die Arbeiten ordnungsgemäß " +
                "ausgeführt wurden und die Leistungen erhalten wurden."

        /**
         * This constant is used only when at least one signature is passed to buildOrderSlip.
         */
        private const val SIGNATURE_STORED_DECLARATION =
            "Die Unterschrift wurde elektronisch erfasst. Name, Zeitpunkt und - wenn erlaubt - der Standort " +
                "sind mit dem Auftrag gespeichert."
    }
}
